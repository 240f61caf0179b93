/*
 * Ties the rscaniso_out option's enabled state to the rscanisoswitcher option item. A selection
 * containing disable_rscanisoswitcher disables that option and makes getDisable return true.
 * initializOptions fetches the item and must run before either check.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.output.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.service.CommonOutputService;

public class RscanfdIsoOutputService extends CommonOutputService {

    private OptionItem effectiveOption;

    public RscanfdIsoOutputService(String id, String outputId, String outputTitle) {
        super(id, outputId, outputTitle);
    }

    @Override
    protected void initializOptions() {
        super.initializOptions();
        effectiveOption = optionService.getOptionItem("rscanisoswitcher");
    }

    @Override
    public boolean getDisable() {
        if (effectiveOption.getSelection().contains("disable_rscanisoswitcher")) {
            return true;
        }
        return false;
    }

    @Override
    public void checkEnableStatus() {
        // Same substring test as getDisable, so the enabled flag and the reported state agree for
        // the same selection.
        if (effectiveOption.getSelection().contains("disable_rscanisoswitcher")) {
            optionService.getOptionItem("rscaniso_out").setEnabled(false);
        } else {
            optionService.getOptionItem("rscaniso_out").setEnabled(true);
        }
    }
}
