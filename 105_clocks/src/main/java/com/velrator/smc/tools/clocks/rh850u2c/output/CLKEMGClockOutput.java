/*
 * Derives the CLK_EMG clock from one of two oscillator options chosen by the CLKEMGSwitcher
 * option. With LSIntOSC, the value is read as kHz; with HSIntOSC, the value is divided by 20 and
 * read as MHz. initialize looks up the three options by name and registers them as triggers.
 * calculateClockEnable decides enable from the switcher and the selected oscillator, and
 * calculateClockValue produces zero unless the clock is enabled.
 */
package com.velrator.smc.tools.clocks.rh850u2c.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.output.ClockScale;
import com.velrator.smc.tools.clocks.rh850u2c.U2CClockOutputInfo;

import java.util.Map;

public class CLKEMGClockOutput extends AbstractClockOutput {

	private OptionItem optLSIntOSCFrequency;
	private OptionItem optHSIntOSCFrequency;
	private OptionItem optCLKEMGSwitcher;

	public CLKEMGClockOutput(OptionService optionService,
			Map<String, ICapability> capabilityMap) {
		super(U2CClockOutputInfo.CLK_EMG, optionService, capabilityMap);
	}

	@Override
	protected void initialize() {
		// These three fields are read by both calculate methods to pick the source and its enable
		// flag.
		optLSIntOSCFrequency = this.optionService.getOptionItem("LSIntOSC");
		optHSIntOSCFrequency = this.optionService.getOptionItem("HSIntOSC");
		optCLKEMGSwitcher = this.optionService.getOptionItem("CLKEMGSwitcher");

		// For each oscillator, the registered trigger is the item for the selection current at
		// this moment. The cast requires that item to be a DynamicItem. The switcher itself is
		// registered directly.
		registerTriggers((DynamicItem) optLSIntOSCFrequency.getItem(optLSIntOSCFrequency
				.getSelection()));
		registerTriggers((DynamicItem) optHSIntOSCFrequency.getItem(optHSIntOSCFrequency
				.getSelection()));
		registerTriggers(optCLKEMGSwitcher);
	}

	@Override
	protected void calculateClockValue() {
		if (!getClockEnable()) {
			setClockValue(0.0d);
			return;
		}
		// Any selection other than LSIntOSC_CLKEMGSwitcher takes the HSIntOSC path. For example,
		// an HSIntOSC value of 100 gives 100 / 20 = 5 MHz, while an LSIntOSC value of 240 gives
		// 240 kHz.
		if (optCLKEMGSwitcher
				.isActive("LSIntOSC_CLKEMGSwitcher")) {
			setClockValue(getTextValue(optLSIntOSCFrequency)
					* getClockUnitValue(ClockScale.KHz));
		} else {
			setClockValue(getTextValue(optHSIntOSCFrequency) / 20.0d
					* getClockUnitValue(ClockScale.MHz));
		}
	}

	@Override
	protected void calculateClockEnable() {
		// A missing or disabled switcher disables the clock whatever the oscillators say.
		// Otherwise, enable follows only the oscillator option that matches the current selection.
		if (optCLKEMGSwitcher == null || !optCLKEMGSwitcher.getEnable()) {
			setClockEnable(false);
			return;
		}
		if (optCLKEMGSwitcher
				.isActive("LSIntOSC_CLKEMGSwitcher")) {
			setClockEnable(optLSIntOSCFrequency != null
					&& optLSIntOSCFrequency.getEnable());
		} else {
			setClockEnable(optHSIntOSCFrequency != null
					&& optHSIntOSCFrequency.getEnable());
		}
	}
}
