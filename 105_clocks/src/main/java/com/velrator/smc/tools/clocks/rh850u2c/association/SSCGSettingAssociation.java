/*
 * Enables the SSCG options from the SSCGSettingSwitcher and SSCGModulation selections. While SSCG
 * is on, it writes an oscillation frequency derived from the CPU frequency and narrows the
 * modulation-frequency items through the base class. The switcher, the modulation option and the
 * CPU frequency are registered as triggers, in addition to the base's triggers.
 */
package com.velrator.smc.tools.clocks.rh850u2c.association;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;

public class SSCGSettingAssociation extends AbstractModulationItemsAssociation {
	
	private OptionItem optSSCGSettingSwitcher;
	
	private OptionItem optSSCGOSCFrequency;
	
	private OptionItem optSSCGModulation;
	
	private OptionItem optSSCGDitherRange;

	public SSCGSettingAssociation(OptionService optionService) {
		super(optionService);
	}

	@Override
	protected void initializeOthers() {
		optSSCGOSCFrequency = optionService.getOptionItem("SSCGOSCFrequency");
		optSSCGModulation = optionService.getOptionItem("SSCGModulation");
		// Assigns the base field, so refreshModulationFreItems scans the SSCGModulationFrequency
		// items.
		optModulationFrequency = optionService.getOptionItem("SSCGModulationFrequency");
		optSSCGDitherRange = optionService.getOptionItem("SSCGDitherRange");
		optSSCGSettingSwitcher = optionService.getOptionItem("SSCGSettingSwitcher");
		// optCPUFrequency was already registered by the base initialize; this registers it a
		// second time.
		registerTriggers(optCPUFrequency);
		registerTriggers(optSSCGSettingSwitcher);
		registerTriggers(optSSCGModulation);
	}

	@Override
	protected void refreshOptions() {
		boolean SSCGEnable = optSSCGSettingSwitcher.isActive("SSCGSetting_SSCGSettingSwitcher");
		optSSCGOSCFrequency.setEnabled(SSCGEnable);
		optSSCGModulation.setEnabled(SSCGEnable);
		// Modulation frequency and dither range need both the switcher on and modulation set to
		// "enable".
		optModulationFrequency.setEnabled(SSCGEnable && optSSCGModulation.isActive("enable"));
		optSSCGDitherRange.setEnabled(SSCGEnable && optSSCGModulation.isActive("enable"));
		// Values are recomputed only while SSCG is on; when it is off, the last written values
		// stay.
		if(SSCGEnable){
			refreshSSCGOSCFrequency();
		}
		if(SSCGEnable){
			refreshModulationFreItems();
		}
	}

	/**
	 * calculate SSCG oscillation frequency
	 */
	private void refreshSSCGOSCFrequency() {
		String cpuFrequency = optCPUFrequency.getSelection();

		// Writes twice the CPU number; for example CPUFrequency160 gives "320". An unlisted id
		// leaves the input unchanged.
		switch (cpuFrequency) {
			case "CPUFrequency320":
				setDynamicItemInput(optSSCGOSCFrequency, "640");
				break;
			case "CPUFrequency240ModeA":
			case "CPUFrequency240ModeB":
				setDynamicItemInput(optSSCGOSCFrequency, "480");
				break;
			case "CPUFrequency160":
				setDynamicItemInput(optSSCGOSCFrequency, "320");
				break;
			case "CPUFrequency120":
				setDynamicItemInput(optSSCGOSCFrequency, "240");
				break;
		}
	}

}
