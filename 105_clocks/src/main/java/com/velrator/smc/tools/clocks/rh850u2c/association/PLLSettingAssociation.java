/*
 * Enables the PLLOSCStopRequest option, held in optPLLOSCStandbyStatus, only while
 * PLLSettingSwitcher has item PLLSetting_PLLSettingSwitcher active. Only the switcher is
 * registered as a trigger.
 */
package com.velrator.smc.tools.clocks.rh850u2c.association;

import com.velrator.smc.tools.clocks.association.AbstractOptionAssociation;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;

public class PLLSettingAssociation extends AbstractOptionAssociation {
	private OptionItem optPLLOSCStandbyStatus;
	private OptionItem optPLLSettingSwitcher;

	public PLLSettingAssociation(OptionService optionService) {
		super(optionService);
	}

	@Override
	protected void initialize() {
		optPLLOSCStandbyStatus = optionService.getOptionItem("PLLOSCStopRequest");
		optPLLSettingSwitcher = optionService.getOptionItem("PLLSettingSwitcher");
		registerTriggers(optPLLSettingSwitcher);
	}

	@Override
	protected void refreshOptions() {
		// The flag is set in both directions, so turning the switcher off disables the
		// stop-request option again.
		optPLLOSCStandbyStatus.setEnabled(optPLLSettingSwitcher.isActive("PLLSetting_PLLSettingSwitcher"));
	}
}
