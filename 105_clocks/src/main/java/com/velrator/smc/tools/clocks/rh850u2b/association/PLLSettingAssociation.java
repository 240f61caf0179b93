/*
 * Enables the PLLOSCStopRequest option only while PLLSettingSwitcher has
 * PLLSetting_PLLSettingSwitcher active. This is re-evaluated each time the switcher triggers a
 * refresh.
 */
package com.velrator.smc.tools.clocks.rh850u2b.association;

import com.velrator.smc.tools.clocks.association.AbstractOptionAssociation;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;

public class PLLSettingAssociation extends AbstractOptionAssociation {

    private OptionItem optPLLOSCStandbyStatus; // option PLLOSCStopRequest
    private OptionItem optPLLSettingSwitcher;

    public PLLSettingAssociation(OptionService optionService) {
        super(optionService);
    }

    @Override
    protected void initialize() {
        this.optPLLOSCStandbyStatus = this.optionService.getOptionItem("PLLOSCStopRequest");
        this.optPLLSettingSwitcher = this.optionService.getOptionItem("PLLSettingSwitcher");

        // Only the switcher is registered, so changing PLLOSCStopRequest itself causes no refresh
        // here.
        this.registerTriggers(this.optPLLSettingSwitcher);
    }

    @Override
    protected void refreshOptions() {
        this.optPLLOSCStandbyStatus.setEnabled(
                this.optPLLSettingSwitcher.isActive("PLLSetting_PLLSettingSwitcher"));
    }
}
