/*
 * Decides whether a system clock output is on, using the PLL setting switcher option and an
 * internal CLKSYSIOSC output that it builds itself. initialize looks up the switcher, creates the
 * child output and registers both as triggers, and calculateClockEnable then reads them. The value
 * step computes nothing here, but any value that is set gets rounded to SCALE with HALF_UP first.
 */
package com.velrator.smc.tools.clocks.rh850u2c.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.ClockUtility;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.output.IClockOutput;
import com.velrator.smc.tools.clocks.output.IClockOutputInfo;

import java.math.RoundingMode;
import java.util.Map;

public class BaseCLKSYSCClockOutput extends AbstractClockOutput {

	protected OptionItem optPLLSettingSwitcher;
	protected IClockOutput clksysioscClockOutput;

	protected static final double PLLOutputFrequency = 400;

	public BaseCLKSYSCClockOutput(IClockOutputInfo outputInfo, OptionService optionService, Map<String, ICapability> capabilityMap) {
		super(outputInfo,optionService,capabilityMap);
	}

	@Override
	protected void initialize() {
		optPLLSettingSwitcher = optionService.getOptionItem("PLLSettingSwitcher");

		clksysioscClockOutput = new CLKSYSIOSCClockOutput(optionService,capabilityMap);
		
		registerTriggers(optPLLSettingSwitcher);
		registerTriggers(clksysioscClockOutput);
	}

	@Override
	protected void calculateClockValue() {
	}

	@Override
	protected void setClockValue(double clockValue) {
		
		// The value is rounded to SCALE (3) with HALF_UP before it is stored, so a tie at the
		// cut-off digit rounds away from zero.
		double value = ClockUtility.getRoundingNum(clockValue, SCALE, RoundingMode.HALF_UP);
		super.setClockValue(value);
	}

	@Override
	protected void calculateClockEnable() {

		if (optPLLSettingSwitcher != null && optPLLSettingSwitcher.getEnable()) {

			// A selection that matches neither case leaves the earlier enable state unchanged.
			switch (optPLLSettingSwitcher.getSelection()) {
			case "PLLSetting_PLLSettingSwitcher":
				setClockEnable(true);
				break;
			case "CLKSYSIOSCSwitcher_PLLSettingSwitcher":
				setClockEnable(clksysioscClockOutput != null && clksysioscClockOutput.getClockEnable());
				break;
			}
		} else {
			setClockEnable(false);
		}
	}

	private static final int SCALE = 3;

}
