/*
 * Reports whether this output is off by reading the adca0switcher option item, and enables or
 * disables the adca0_divider_count and adca0_stop_mode options to match. Both checks test whether
 * the selection contains disable_adca0switcher. Both need initializOptions to have fetched the
 * item first.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.output.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.service.CommonOutputService;

public class Adca0OutputService extends CommonOutputService {
    private OptionItem effectiveOption;

    public Adca0OutputService(String id, String outputId, String outputTitle) {
        super(id, outputId, outputTitle);
    }

    @Override
    protected void initializOptions() {
        super.initializOptions();
        effectiveOption = optionService.getOptionItem("adca0switcher");
    }

    @Override
    public void checkEnableStatus() {
        // A substring match, so any selection id containing this text counts as disabled.
        if (effectiveOption.getSelection().contains("disable_adca0switcher")) {
            optionService.getOptionItem("adca0_divider_count").setEnabled(false);
            optionService.getOptionItem("adca0_stop_mode").setEnabled(false);
        } else {
            optionService.getOptionItem("adca0_divider_count").setEnabled(true);
            optionService.getOptionItem("adca0_stop_mode").setEnabled(true);
        }
    }

    @Override
    public boolean getDisable() {
        if (effectiveOption.getSelection().contains("disable_adca0switcher")) {
            return true;
        }
        return false;
    }
}
