/*
 * Keeps the rlin_divider and rlin_out options enabled only while the rlinswitcher option item's
 * selection lacks disable_rlinswitcher, and getDisable reports the same test. The item is fetched
 * in initializOptions, so that must run before checkEnableStatus or getDisable.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.output.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.service.CommonOutputService;

public class RlinOutputService extends CommonOutputService {

    private OptionItem effectiveOption;

    public RlinOutputService(String id, String outputId, String outputTitle) {
        super(id, outputId, outputTitle);
    }

    @Override
    public void checkEnableStatus() {
        // Both dependent options switch together; the substring match means any selection
        // containing this text disables them.
        if (effectiveOption.getSelection().contains("disable_rlinswitcher")) {
            optionService.getOptionItem("rlin_divider").setEnabled(false);
            optionService.getOptionItem("rlin_out").setEnabled(false);
        } else {
            optionService.getOptionItem("rlin_divider").setEnabled(true);
            optionService.getOptionItem("rlin_out").setEnabled(true);
        }
    }

    @Override
    protected void initializOptions() {
        super.initializOptions();
        effectiveOption = optionService.getOptionItem("rlinswitcher");
    }

    @Override
    public boolean getDisable() {
        if (effectiveOption.getSelection().contains("disable_rlinswitcher")) {
            return true;
        }
        return false;
    }

}
