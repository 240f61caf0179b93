/*
 * Reports this output as disabled whenever the csiswitcher option item's selection contains
 * disable_csiswitcher; the item is fetched in initializOptions, which must run before getDisable.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.output.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.service.CommonOutputService;

public class CsiOutputService extends CommonOutputService {

    private OptionItem effectiveOption;

    public CsiOutputService(String id, String outputId, String outputTitle) {
        super(id, outputId, outputTitle);
    }

    @Override
    protected void initializOptions() {
        super.initializOptions();
        effectiveOption = optionService.getOptionItem("csiswitcher");
    }

    @Override
    public boolean getDisable() {
        // Uses contains, not equals, so longer ids carrying this text also count.
        if (effectiveOption.getSelection().contains("disable_csiswitcher")) {
            return true;
        }
        return false;
    }
}
