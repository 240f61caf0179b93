/*
 * Decides whether a system clock output is on, using the SSCG setting switcher, the SSCG
 * oscillator frequency option and an internal CLKSYSIOSC output that it constructs. initialize
 * resolves three options and the child output, and registers all four as triggers. The value step
 * is empty here, and any value that is set gets rounded to SCALE with HALF_UP. getCPUFrequency
 * turns the CPU frequency selection into a number through the U2C resource provider.
 */
package com.velrator.smc.tools.clocks.rh850u2c.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.ClockUtility;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.output.IClockOutput;
import com.velrator.smc.tools.clocks.output.IClockOutputInfo;
import com.velrator.smc.tools.clocks.rh850u2c.U2CResourceValueProvider;

import java.math.RoundingMode;
import java.util.Map;

public class BaseCLKSYSSClockOutput extends AbstractClockOutput {

	protected OptionItem optCPUFrequency;
	protected OptionItem optSSCGOSCFrequency;
	protected OptionItem optSSCGSettingSwitcher;
	protected IClockOutput clksysioscClockOutput;

	public BaseCLKSYSSClockOutput(IClockOutputInfo outputInfo, OptionService optionService, Map<String, ICapability> capabilityMap) {
		super(outputInfo,optionService,capabilityMap);
	}

	@Override
	protected void initialize() {
		optCPUFrequency = optionService.getOptionItem("CPUFrequency");
		optSSCGOSCFrequency = optionService.getOptionItem("SSCGOSCFrequency");
		optSSCGSettingSwitcher = optionService.getOptionItem("SSCGSettingSwitcher");

		clksysioscClockOutput = new CLKSYSIOSCClockOutput(optionService,capabilityMap);
		
		registerTriggers(optCPUFrequency);
		registerTriggers(optSSCGOSCFrequency);
		registerTriggers(optSSCGSettingSwitcher);
		registerTriggers(clksysioscClockOutput);
	}

	@Override
	protected void calculateClockValue() {
	}

	@Override
	protected void setClockValue(double clockValue) {
		
		double value = ClockUtility.getRoundingNum(clockValue, SCALE, RoundingMode.HALF_UP);
		super.setClockValue(value);
	}

	/**
	 * Returns 0 unless the guard passes. Otherwise it looks up the CPU frequency selection string
	 * in the U2CResourceValueProvider singleton and returns that numeric value.
	 */
	protected double getCPUFrequency() {
		double CPUFrequency = 0;
		if (optCPUFrequency != null && optClockOutput.getEnable()) {
			CPUFrequency = U2CResourceValueProvider.getInstance().getResourceValue(optCPUFrequency.getSelection());
		}
		return CPUFrequency;
	}

	@Override
	protected void calculateClockEnable() {

		if (optSSCGSettingSwitcher != null && optSSCGSettingSwitcher.getEnable()) {

			// An unmatched selection leaves the enable state as it was.
			switch (optSSCGSettingSwitcher.getSelection()) {
			case "SSCGSetting_SSCGSettingSwitcher":
				// The SSCG path is on only while the SSCG oscillator frequency option exists and
				// is enabled.
				setClockEnable(optSSCGOSCFrequency != null && optSSCGOSCFrequency.getEnable());
				break;
			case "CLKSYSIOSCSwitcher_SSCGSettingSwitcher":
				setClockEnable(clksysioscClockOutput != null && clksysioscClockOutput.getClockEnable());
				break;
			}
		} else {
			setClockEnable(false);
		}

	}

	private static final int SCALE = 3;

}
