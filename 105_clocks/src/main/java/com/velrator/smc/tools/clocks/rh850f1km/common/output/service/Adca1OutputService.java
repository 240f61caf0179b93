/*
 * Tracks the adca1switcher option item: getDisable reports the output off when its selection
 * contains disable_adca1switcher, and checkEnableStatus enables or disables the adca1_divider
 * option to match.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.output.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.service.CommonOutputService;

public class Adca1OutputService extends CommonOutputService {

    private OptionItem effectiveOption;

    public Adca1OutputService(String id, String outputId, String outputTitle) {
        super(id, outputId, outputTitle);
    }

    @Override
    protected void initializOptions() {
        super.initializOptions();
        // Must run before checkEnableStatus or getDisable, which both dereference this item.
        effectiveOption = optionService.getOptionItem("adca1switcher");
    }

    @Override
    public void checkEnableStatus() {
        // Substring test: any selection containing the text disables the divider.
        if (effectiveOption.getSelection().contains("disable_adca1switcher")) {
            optionService.getOptionItem("adca1_divider").setEnabled(false);
        } else {
            optionService.getOptionItem("adca1_divider").setEnabled(true);
        }
    }

    @Override
    public boolean getDisable() {
        if (effectiveOption.getSelection().contains("disable_adca1switcher")) {
            return true;
        }
        return false;
    }
}
