package com.velrator.smc.swc.cg.rx.ssm.ip7;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip2b.ConvertTimeCalculatorIP2B;

import java.util.Map;

/**
 * Class: Convert time calculator
 * 
 * 
 */

public class ConvertTimeCalculatorIP7 extends ConvertTimeCalculatorIP2B {
	protected IOption optConvCycle;
	protected String[] anChan08 = { "ANx00", "ANx01", "ANx02", "ANx03",
			"ANx04", "ANx05", "ANx06", "ANx07", "ANx08" };
	/**
	 * Only ANx08 registers its own sampling option here. The parent registers the rest.
	 */
	protected String[] samplingChan8 = { "ANx08_Sampling" };

	/**
	 * Register calculate triggers
	 */
	@Override
	public void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		// Option: ConvertCycle
		optConvCycle = source.getOption("ConvertCycle");
		registerCalculateTrigger(optConvCycle);
		// Sampling option
		for (String sampling : samplingChan8) {
			if (null != source.getOption(sampling)) {
				// The current selection is stored so the calculation reads it. Registering it as a
				// trigger recalculates when it changes.
				valSampling.put(sampling, (IDynamicItem) (source
						.getOption(sampling).getSelection()));
				registerCalculateTrigger(valSampling.get(sampling));
			}
		}
	}

	@Override
	/**
	 * Calculate tSAM
	 * @return: double
	 */
	/*
	 * HiSpeed 3Cycle tSAM 32/ADPCLK Other tSAM 22/ADPCLK MediumSpeed 3Cycle
	 * tSAM 41/ADPCLK Other tSAM 28/ADPCLK
	 */
	protected double gettSAM(boolean sdf) {
		// The result is a cycle count divided by adpclk. For example, 3Cycle at HiSpeed with
		// adpclk 32 gives 32/32 = 1.0. The sdf flag does not change the result.
		double tSAM;
		String speedmode = optSpeedMode.getSelection().getId();
		String convcycle = optConvCycle.getSelection().getId();
		if (convcycle.equals("3Cycle")) {
			if (speedmode.equals("HiSpeed")) {
				tSAM = (double) 32 / adpclk;
			} else {
				tSAM = (double) 41 / adpclk;
			}
		} else {
			if (speedmode.equals("HiSpeed")) {
				tSAM = (double) 22 / adpclk;
			} else {
				tSAM = (double) 28 / adpclk;
			}
		}
		return tSAM;
	}

	@Override
	/**
	 * Get tCONV for sum tCONV
	 * 
	 * @return
	 */
	protected double gettCONV() {
		double tCONV = 0.0;
		// Add Used conv Chan Count
		chanUsedCount = 0;
		for (Map.Entry<String, IOption> optAn : optANChan.entrySet()) {
			if (optAn.getValue().isActive("Use")) {
				// if AN08
				// add conv clock tCONV to total tCONV
				if (isAn08(optAn.getKey())) {
					// Each used channel adds its conversion time plus one tSAM.
					tCONV += calAN07tCONV(optAn.getKey()) + gettSAM(true);
					chanUsedCount++;
				} else {
					tCONV += calANLargeTempIntCOMV(optAn.getKey())
							+ gettSAM(true);
				}
			}
		}
		return tCONV;
	}

	/**
	 * If its AN08 channel
	 * 
	 * @return true or false
	 */
	protected boolean isAn08(String anChan) {
		boolean is08 = false;
		// Only exact IDs match, so "ANx08_Sampling" is not an AN08 channel.
		for (String an : anChan08) {
			if (anChan.equals(an)) {
				is08 = true;
				break;
			}
		}
		return is08;
	}
}
