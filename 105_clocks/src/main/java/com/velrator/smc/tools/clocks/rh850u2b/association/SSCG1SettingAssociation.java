/*
 * Drives the SSCG1 option group from the clock switchers, the modulation switch and the CPU
 * frequency. SSCG1 counts as enabled only when both CLK switchers are on. That enables the
 * oscillator frequency and modulation options; modulation frequency and dither range also need
 * SSCG1Modulation set to enable. While enabled, the oscillator frequency input is derived from the
 * CPU frequency, and the modulation frequency items are filtered by the inherited main-oscillator
 * logic.
 */
package com.velrator.smc.tools.clocks.rh850u2b.association;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;

public class SSCG1SettingAssociation extends AbstractModulationItemsAssociation {

	private OptionItem optCPUFrequency;

	private OptionItem optCLKSSCG1OSwitcher;
	private OptionItem optCLKSYSSSCG1Switcher;

	private OptionItem optSSCG1OSCFrequency;
	private OptionItem optSSCG1Modulation;
	private OptionItem optSSCG1DitherRange;


	public SSCG1SettingAssociation(OptionService optionService) {
		super(optionService);
	}

	@Override
	protected void initializeOthers() {
		this.optCPUFrequency = this.optionService.getOptionItem("CPUFrequency");

		this.optSSCG1OSCFrequency = this.optionService.getOptionItem("SSCG1OSCFrequency");
		this.optSSCG1Modulation = this.optionService.getOptionItem("SSCG1Modulation");

		// Assigns the inherited field, so refreshModulationFreItems filters the SSCG1 modulation
		// frequency items.
		this.optModulationFrequency = this.optionService.getOptionItem("SSCG1ModulationFrequency");

		this.optSSCG1DitherRange = this.optionService.getOptionItem("SSCG1DitherRange");

		this.optCLKSSCG1OSwitcher = this.optionService.getOptionItem("CLKSSCG1OSwitcher");
		this.optCLKSYSSSCG1Switcher = this.optionService.getOptionItem("CLKSYSSSCG1Switcher");

		// mainOSCFrequency was already registered by the base initialize before this hook; these
		// add the CPU frequency, both switchers and the modulation switch.
		this.registerTriggers(this.optCPUFrequency);
		this.registerTriggers(this.optCLKSSCG1OSwitcher);
		this.registerTriggers(this.optCLKSYSSSCG1Switcher);
		this.registerTriggers(this.optSSCG1Modulation);
	}

	@Override
	protected void refreshOptions() {
		// check if enable SSCG1 Setting
		boolean SSCG1Enable = this.optCLKSSCG1OSwitcher.isActive("SSCG1Setting_CLKSSCG1OSwitcher")
				&& this.optCLKSYSSSCG1Switcher.isActive("CLKSSCG1OSwitcher_CLKSYSSSCG1Switcher");

		this.optSSCG1OSCFrequency.setEnabled(SSCG1Enable);
		this.optSSCG1Modulation.setEnabled(SSCG1Enable);
		this.optModulationFrequency.setEnabled(
				SSCG1Enable && this.optSSCG1Modulation.isActive("enable"));
		this.optSSCG1DitherRange.setEnabled(
				SSCG1Enable && this.optSSCG1Modulation.isActive("enable"));

		// Values are recomputed only while SSCG1 is enabled; when it is disabled, the last input
		// and item enabled states are left in place.
		if (SSCG1Enable) {
			this.refreshSSCG1OSCFrequency();
		}

		if (SSCG1Enable) {
			this.refreshModulationFreItems();
		}
	}

	private void refreshSSCG1OSCFrequency() {
		String cpuFrequency = this.optCPUFrequency.getSelection();
		// The input is twice the CPU frequency: 400 gives 800, 320 gives 640 and 240 gives 480.
		// Other selections leave the input unchanged.
		switch (cpuFrequency) {
		case "CPUFrequency400":
			this.setDynamicItemInput(this.optSSCG1OSCFrequency, "800");
			break;
		case "CPUFrequency320":
			this.setDynamicItemInput(this.optSSCG1OSCFrequency, "640");
			break;
		case "CPUFrequency240":
			this.setDynamicItemInput(this.optSSCG1OSCFrequency, "480");
			break;
		default:
			break;
		}
	}
}
