/*
 * Base for device clock setup: it captures the setting service plus the platform's pin count and
 * id at construction, and initializeOptions applies pin-count rules by masking options.
 */
package com.velrator.smc.riscv.clocks.page;

import com.velrator.smc.riscv.clocks.model.Option;
import com.velrator.smc.riscv.clocks.utils.Utils;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.clocks.riscv.services.SettingServiceEntry;

public class ClockSetting {
	protected SettingServiceEntry settingService;
	protected int pinCount;
	protected String deviceId;

	protected ISMCProject project;

	public ClockSetting(SettingServiceEntry settingService,
			ISMCProject project) {
		this.settingService = settingService;
		// Pin count and device id are read once here, so these fields do not follow later platform
		// changes.
		pinCount = Utils.getPlatform(project).getPinCount();
		deviceId = Utils.getPlatform(project).getId();
		this.project = project;
	}

	protected void initializeOptions() {
		// Mask subclock if pinCount is 16
		if (pinCount == 16) {
			maskOptions("chkSubClock", "cmbSubclockOptMode", "txtsubclkfrequency", "cmbMarginCheck");
			// Unlike maskOptions, these lookups have no null check, so a 16-pin setting service
			// must define tml32lclkswitcher; the selection moves to grploco_tml32lclkswitcher
			// before the subclock item is masked.
			settingService.getOption("tml32lclkswitcher").setSelection("grploco_tml32lclkswitcher");
			settingService.getOption("tml32lclkswitcher").maskItem("grpsubclock_tml32lclkswitcher");
		}
	}

	/**
	 * Ids without a matching option are skipped silently.
	 */
	protected void maskOptions(String... optionIds) {
		for (String optId : optionIds) {
			Option option = settingService.getOption(optId);
			if (option != null) {
				option.setMasked(true);
			}
		}
	}
}
