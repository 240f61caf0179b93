package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.AbstractConvTimeCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ConvertTimeGrpACalculatorIP2 extends AbstractConvTimeCalculator {
	/**
	 * Sampling options.
	 */
	protected String[] samplingChanIP2 = { "ANx00SDF_Sampling", "ANx01_Sampling",
			"ANx02_Sampling", "ANx03_Sampling", "ANx04_Sampling",
			"ANx05_Sampling", "ANx06_Sampling", "ANx07_Sampling",
			"ANLarger_Sampling" };
	protected IOption optADSelect;

	/**
	 * The IP2 sampling list must be set before the parent registers its triggers so that the
	 * parent uses IP2 option names. ADSelect is registered too, because gettSAM reads it.
	 */
	@Override
	public void registerCalculateTriggers() {
		// Set trigger on parent class
		samplingChan = samplingChanIP2;
		super.registerCalculateTriggers();

		IAllocatableOptionSource source = getItem().getOption().getPeers();
		optADSelect = source.getOption("ADSelect");
		registerCalculateTrigger(optADSelect);
	}

	/**
	 * Get the tDSelf value.
	 *
	 * @return value tD Self
	 */
	@Override
	protected double gettDSelf(String channelId) {
		// With pclkb = adpclk = 32 this gives 2/32 + 6/32 = 0.25.
		return 2.0 / pclkb + 6.0 / adpclk;
	}

	/**
	 * Get the tDOtherS value.
	 *
	 * @return value tD Others
	 */
	@Override
	protected double gettDOthers(String channelId) {
		return 2.0 / pclkb + 4.0 / adpclk;
	}

	/**
	 * Get the tDIAG value.
	 *
	 * @return value tD DIAG
	 */
	@Override
	protected double gettDIAGValue() {
		// samplingChan[0] is the ANx00SDF sampling option. A result of -1 counts as zero sampling
		// time.
		double tSPL = selfCalculateActualInput(valSampling.get(samplingChan[0]), adpclk);
		if (Double.compare(tSPL, -1) == 0)
			tSPL = 0;
		double tSAM = gettSAM(true);
		double tDED = 2.0 / adpclk;
		double tDSD = 2.0 / adpclk;
		return tSPL + tSAM + tDED + tDSD;
	}

	/**
	 * Get the tSAM value.
	 * @param sdf True if the target channel is AN000-SDF.
	 *
	 * @return value tSAM (high speed or normal mode)
	 */
	@Override
	protected double gettSAM(boolean sdf) {
		// High-speed mode takes 32 ADCLK cycles and normal mode 41. At adpclk = 32 that is 1.0
		// against about 1.281.
		if (optADSelect.isActive("HiSpeed"))
			return 32.0 / adpclk;
		else
			return 41.0 / adpclk;
	}

	/**
	 * Get the tSPLSH value.
	 *
	 * @return value tSPLSH
	 */
	@Override
	protected double gettSPLSHValue() {
		return 0.0;
	}

	@Override
	protected boolean dshEnableA() {
		return false;
	}

	@Override
	protected boolean dshEnableB() {
		return false;
	}

	/**
	 * The full conversion time is recomputed on every call before the Group A scan time is
	 * published.
	 */
	protected void calculateInput() {
		calculateConvertTime();
		setInput(timeSCANA);
	}

	protected void calculateActualInput() {
		setActualInput(Double.toString(timeSCANA));
	}

	protected void calculateRegisterValue() {
		// Not calculate
	}
}
