/*
 * Output service whose disabled state follows the fout0_divider_value option item rather than a
 * setting of its own.
 */
package com.velrator.smc.tools.clocks.rh850u2a.output.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.service.CommonOutputService;

public class Fout0OutputModelService extends CommonOutputService {
    private OptionItem effectiveItem;

    public Fout0OutputModelService(String id, String outputId, String outputTitle) {
        super(id, outputId, outputTitle);
    }

    @Override
    protected void initializOptions() {
        this.effectiveItem = this.optionService.getOptionItem("fout0_divider_value");
    }

    /**
     * Returns the inverse of the item's enable flag; effectiveItem stays null until
     * initializOptions has run.
     */
    @Override
    public boolean getDisable() {
        if (!this.effectiveItem.getEnable()) {
            return true;
        } else {
            return false;
        }
    }

}
