/*
 * Computes AD conversion timing for this variant by overriding the parent calculator's per-step
 * hooks. These cover the start delay per trigger for the first and the other channels, the end
 * delay, the sampling time from the ADSelect speed mode, and the per-channel sampling
 * contributions. registerCalculateTriggers adds ADSelect so its changes cause a recompute.
 * calculateConvertTime lets the parent fill the components, then recomputes timeSCAN as their sum.
 * Each time is a cycle count divided by pclkb or adpclk.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip2b;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ConvertTimeCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;

public   class ConvertTimeCalculatorIP2B extends
		ConvertTimeCalculator {

	/**
	 * Set in registerCalculateTriggers and read by gettSAM, so triggers must be registered before
	 * any calculation.
	 */
	protected IOption				optSpeedMode;

	@Override
	public void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optsource = this.getItem().getOption().getPeers();
		optSpeedMode = optsource.getOption("ADSelect");
		registerCalculateTrigger(optSpeedMode);
	}

	@Override
	protected void calculateConvertTime() {
		super.calculateConvertTime();
		// chanUsedCount is raised in calANLargeTempIntCOMV, so timeDIS is paid once per counted
		// channel; e.g. timeDIS 0.1 with 3 channels adds 0.3.
		timeSCAN = (timeD + timeDIS * chanUsedCount + timeDIAG + timeCONV + timeED);
		// Rounds by formatting through the shared df and parsing back.
		timeSCAN = Double.valueOf(df.format(timeSCAN));
	}

	@Override
	protected double gettDSelf(String trigger) {
		double tD = 0.0;
		if (trigger.equalsIgnoreCase(Messages.itemSoftware)) {

			// A software trigger costs only 6 adpclk cycles; e.g. adpclk 60 gives 0.1.
			tD = 6 / adpclk;

		} else if (trigger.equalsIgnoreCase(Messages.itemADTRG)) {

			// ADTRG adds 4 pclkb cycles; every other trigger adds 2.
			tD = 4 / pclkb + 6 / adpclk;

		} else {

			tD = 2 / pclkb + 6 / adpclk;

		}
		return tD;
	}

	@Override
	protected double gettED() {
		// A ratio of exactly 2 or 4 uses 2 pclkb cycles, otherwise 1; e.g. adpclk 60 and pclkb 30
		// give ratio 2, so 2/30 + 3/60 ≈ 0.1167.
		return (((adpclk / pclkb) == 2 || (adpclk / pclkb) == 4) ? (2
				/ pclkb + 3 / adpclk) : ((1 / pclkb) + (3 / adpclk)));
	}

	@Override
	protected double gettDOthers(String trigger) {
		double tD = 0.0;
		if (trigger.equalsIgnoreCase(Messages.itemSoftware)) {

			// Channels after the first use 4 adpclk cycles instead of 6.
			tD = 4 / adpclk;

		} else if (trigger.equalsIgnoreCase(Messages.itemADTRG)) {

			tD = 4 / pclkb + 4 / adpclk;

		} else {

			tD = 2 / pclkb + 4 / adpclk;
		}
		return tD;
	}

	@Override
	protected double gettSHED() {
		return 0.0;
	}

	@Override
	protected double gettSPLSHValue() {
		return 0.0;
	}

	@Override
	protected boolean sdfEnable() {
		// SDF counts only when SDFMode is not "Unused" and DoubleMode is not "Use".
		return !(optSDFMode.isActive("Unused") || optDoubleMode
				.isActive("Use"));
	}

	@Override
	protected double
			gettSAM(boolean sdf) {
		String speedmode = optSpeedMode.getSelection().getId();
		double tSAM = 0;
		// "HiSpeed" takes 32 adpclk cycles and any other id 41; the sdf argument is not used.
		if (speedmode.equals("HiSpeed")) {
			tSAM = 32 / adpclk;
		} else {
			tSAM = 41 / adpclk;
		}
		return tSAM;
	}

	@Override
	protected double calANLargeTempIntCOMV(String optAn) {
		double t = 0.0;
		// Large channels share the ANLarger_Sampling value. Other channels count only while
		// DoubleMode is "Unuse"; otherwise they add 0 and are not counted.
		if (isLargeChan(optAn)) {
			t = calculatetSPL(valSampling.get("ANLarger_Sampling"));
			chanUsedCount++;
		} else {
			if (optDoubleMode.isActive("Unuse")) {
				t = calculatetSPL(valSampling.get(optAn + "_Sampling"));
				chanUsedCount++;
			}

		}
		return t;
	}
	
	@Override
	protected boolean isDisConnDetectEnabled() {
		// Stays enabled while either option is missing; otherwise enabled when both report
		// "ANunuse" or DoubleMode is "Use".
		boolean disTem = true;
		if ((optInt == null) || (optTemp == null)) {
			return disTem;
		} else {
			disTem = optInt.isActive("ANunuse")
					&& optTemp.isActive("ANunuse");
			disTem = optDoubleMode.isActive("Use") || disTem;
			return disTem;
		}
	}

}
