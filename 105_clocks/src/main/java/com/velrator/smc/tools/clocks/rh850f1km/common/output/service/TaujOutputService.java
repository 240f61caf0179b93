/*
 * Disables the tau_stop_mode and tau_divider_count options together, and reports the output as
 * off, whenever the tauswitcher option item's selection contains disable_tauswitcher; otherwise
 * both options are enabled. The item is fetched in initializOptions, which must come before
 * checkEnableStatus or getDisable.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.output.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.service.CommonOutputService;

public class TaujOutputService extends CommonOutputService {

    private OptionItem effectiveOption;

    public TaujOutputService(String id, String outputId, String outputTitle) {
        super(id, outputId, outputTitle);
    }

    @Override
    protected void initializOptions() {
        super.initializOptions();
        effectiveOption = optionService.getOptionItem("tauswitcher");
    }

    @Override
    public void checkEnableStatus() {
        // Uses contains rather than equals, so any selection id carrying this text disables both
        // options.
        if (effectiveOption.getSelection().contains("disable_tauswitcher")) {
            optionService.getOptionItem("tau_stop_mode").setEnabled(false);
            optionService.getOptionItem("tau_divider_count").setEnabled(false);
        } else {
            optionService.getOptionItem("tau_stop_mode").setEnabled(true);
            optionService.getOptionItem("tau_divider_count").setEnabled(true);
        }
    }

    @Override
    public boolean getDisable() {
        if (effectiveOption.getSelection().contains("disable_tauswitcher")) {
            return true;
        }
        return false;
    }
}
