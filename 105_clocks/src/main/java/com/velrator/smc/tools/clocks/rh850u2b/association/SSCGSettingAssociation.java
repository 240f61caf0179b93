/*
 * Drives the SSCG option group from three switchers, the modulation switch and the CPU frequency.
 * SSCG is enabled if SSCGSettingSwitcher is on, or if both CLK switchers are on. That result
 * enables the oscillator frequency and modulation options; modulation frequency and dither range
 * also require SSCGModulation set to enable. While enabled, the oscillator frequency input follows
 * the CPU frequency, and the modulation frequency items are filtered by the inherited
 * main-oscillator logic.
 */
package com.velrator.smc.tools.clocks.rh850u2b.association;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;

public class SSCGSettingAssociation extends AbstractModulationItemsAssociation {

	private OptionItem optCPUFrequency;

	private OptionItem optSSCGSettingSwitcher;
	private OptionItem optCLKSSCG1OSwitcher;
	private OptionItem optCLKSYSSSCG1Switcher;

	private OptionItem optSSCGOSCFrequency;
	private OptionItem optSSCGModulation;
	private OptionItem optSSCGDitherRange;

	public SSCGSettingAssociation(OptionService optionService) {
		super(optionService);
	}

	@Override
	protected void initializeOthers() {
		this.optCPUFrequency = this.optionService.getOptionItem("CPUFrequency");

		this.optSSCGOSCFrequency = this.optionService.getOptionItem("SSCGOSCFrequency");
		this.optSSCGModulation = this.optionService.getOptionItem("SSCGModulation");

		// Assigns the inherited field, so refreshModulationFreItems filters the SSCG modulation
		// frequency items.
		this.optModulationFrequency = this.optionService.getOptionItem("SSCGModulationFrequency");

		this.optSSCGDitherRange = this.optionService.getOptionItem("SSCGDitherRange");

		this.optSSCGSettingSwitcher = this.optionService.getOptionItem("SSCGSettingSwitcher");
		this.optCLKSSCG1OSwitcher = this.optionService.getOptionItem("CLKSSCG1OSwitcher");
		this.optCLKSYSSSCG1Switcher = this.optionService.getOptionItem("CLKSYSSSCG1Switcher");

		// Every option read by refreshOptions is registered here, except mainOSCFrequency, which
		// the base initialize registered first.
		this.registerTriggers(this.optCPUFrequency);

		this.registerTriggers(this.optSSCGSettingSwitcher);
		this.registerTriggers(this.optCLKSSCG1OSwitcher);
		this.registerTriggers(this.optCLKSYSSSCG1Switcher);

		this.registerTriggers(this.optSSCGModulation);
	}

	@Override
	protected void refreshOptions() {
		// check if enable SSCG Setting
		boolean SSCGEnable = this.optSSCGSettingSwitcher.isActive("SSCGSetting_SSCGSettingSwitcher") ||
				(this.optCLKSSCG1OSwitcher.isActive("SSCGSetting_CLKSSCG1OSwitcher") &&
				this.optCLKSYSSSCG1Switcher.isActive("CLKSSCG1OSwitcher_CLKSYSSSCG1Switcher"));

		// With SSCGSettingSwitcher off, SSCG is still enabled when both CLK switchers are on,
		// because the two conditions are joined by or. All four enable flags below follow from
		// that single result.
		this.optSSCGOSCFrequency.setEnabled(SSCGEnable);
		this.optSSCGModulation.setEnabled(SSCGEnable);
		this.optModulationFrequency.setEnabled(
				SSCGEnable && this.optSSCGModulation.isActive("enable"));
		this.optSSCGDitherRange.setEnabled(
				SSCGEnable && this.optSSCGModulation.isActive("enable"));

		// Recomputation happens only while SSCG is enabled; a disabled group keeps its last input
		// and item states.
		if (SSCGEnable) {
			this.refreshSSCGOSCFrequency();
		}

		if (SSCGEnable) {
			this.refreshModulationFreItems();
		}
	}

	private void refreshSSCGOSCFrequency() {
		String cpuFrequency = this.optCPUFrequency.getSelection();
		// The input is twice the CPU frequency: 400 gives 800, 320 gives 640 and 240 gives 480.
		// Any other selection leaves the input unchanged.
		switch (cpuFrequency) {
		case "CPUFrequency400":
			this.setDynamicItemInput(this.optSSCGOSCFrequency, "800");
			break;
		case "CPUFrequency320":
			this.setDynamicItemInput(this.optSSCGOSCFrequency, "640");
			break;
		case "CPUFrequency240":
			this.setDynamicItemInput(this.optSSCGOSCFrequency, "480");
			break;
		default:
			break;
		}
	}
}
