/*
 * Uses the ican_divider option item, not a switcher item, to decide whether this output is off: a
 * selection containing "disable" disables the ican_out option and makes getDisable return true.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.output.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.service.CommonOutputService;

public class RscanfdOutputService extends CommonOutputService {

    private OptionItem effectiveOption;

    public RscanfdOutputService(String id, String outputId, String outputTitle) {
        super(id, outputId, outputTitle);
    }

    @Override
    protected void initializOptions() {
        super.initializOptions();
        // Fetched here, so checkEnableStatus and getDisable must not run before this method.
        effectiveOption = optionService.getOptionItem("ican_divider");
    }

    @Override
    public void checkEnableStatus() {
        // Any selection text with "disable" anywhere in it qualifies.
        if (effectiveOption.getSelection().contains("disable")) {
            optionService.getOptionItem("ican_out").setEnabled(false);
        } else {
            optionService.getOptionItem("ican_out").setEnabled(true);
        }
    }

    @Override
    public boolean getDisable() {
        if (effectiveOption.getSelection().contains("disable")) {
            return true;
        }
        return false;
    }
}
