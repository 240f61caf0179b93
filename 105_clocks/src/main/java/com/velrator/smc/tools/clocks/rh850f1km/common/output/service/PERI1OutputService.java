/*
 * Reads the per1output option item to decide whether this output is off, and reports currentValue
 * unchanged as its frequency.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.output.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.service.CommonOutputService;

public class PERI1OutputService extends CommonOutputService {
    private OptionItem effectiveOption;

    public PERI1OutputService(String id, String outputId, String outputTitle) {
        super(id, outputId, outputTitle);
    }

    @Override
    protected void initializOptions() {
        super.initializOptions();
        effectiveOption = optionService.getOptionItem("per1output");
    }

    @Override
    public boolean getDisable() {
        // Any selection containing "disable" counts, for example per1output_disable.
        if (effectiveOption.getSelection().contains("disable")) {
            return true;
        }
        return false;
    }

    @Override
    public double getOutPutFrequency() {
        // No scaling here: a currentValue of 80 is reported as 80.
        return currentValue;
    }
}
