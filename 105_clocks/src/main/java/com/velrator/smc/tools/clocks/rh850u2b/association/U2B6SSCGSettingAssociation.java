/*
 * Handles the SSCG option group with a single enabling switcher. SSCG counts as enabled only while
 * SSCGSettingSwitcher has SSCGSetting_SSCGSettingSwitcher active. That enables the oscillator
 * frequency and modulation options, and modulation frequency and dither range additionally need
 * SSCGModulation set to enable. While enabled, the oscillator frequency input follows the CPU
 * frequency, and the modulation frequency items are filtered by the inherited main-oscillator
 * logic.
 */
package com.velrator.smc.tools.clocks.rh850u2b.association;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;

public class U2B6SSCGSettingAssociation extends AbstractModulationItemsAssociation {

	private OptionItem optCPUFrequency;

	private OptionItem optSSCGSettingSwitcher;

	private OptionItem optSSCGOSCFrequency;
	private OptionItem optSSCGModulation;
	private OptionItem optSSCGDitherRange;

	public U2B6SSCGSettingAssociation(OptionService optionService) {
		super(optionService);
	}

	@Override
	protected void initializeOthers() {
		this.optCPUFrequency = this.optionService.getOptionItem("CPUFrequency");

		this.optSSCGOSCFrequency = this.optionService.getOptionItem("SSCGOSCFrequency");
		this.optSSCGModulation = this.optionService.getOptionItem("SSCGModulation");

		// Assigns the inherited field that refreshModulationFreItems iterates over.
		this.optModulationFrequency = this.optionService.getOptionItem("SSCGModulationFrequency");

		this.optSSCGDitherRange = this.optionService.getOptionItem("SSCGDitherRange");

		this.optSSCGSettingSwitcher = this.optionService.getOptionItem("SSCGSettingSwitcher");

		// mainOSCFrequency is already registered by the base initialize, so only these three
		// options are added.
		this.registerTriggers(this.optCPUFrequency);

		this.registerTriggers(this.optSSCGSettingSwitcher);

		this.registerTriggers(this.optSSCGModulation);
	}

	@Override
	protected void refreshOptions() {
		// check if enable SSCG Setting
		boolean SSCGEnable = this.optSSCGSettingSwitcher.isActive("SSCGSetting_SSCGSettingSwitcher");
		this.optSSCGOSCFrequency.setEnabled(SSCGEnable);
		this.optSSCGModulation.setEnabled(SSCGEnable);
		this.optModulationFrequency.setEnabled(
				SSCGEnable && this.optSSCGModulation.isActive("enable"));
		this.optSSCGDitherRange.setEnabled(
				SSCGEnable && this.optSSCGModulation.isActive("enable"));

		// Recomputation happens only while SSCG is enabled; otherwise the last input and item
		// states stay as they were.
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
		// Other selections change nothing.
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
