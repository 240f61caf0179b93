/*
 * Reads the per2output option item to decide whether this output is off, and reports half of
 * currentValue as its frequency.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.output.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.service.CommonOutputService;

public class PERI2OutputService extends CommonOutputService {
    private OptionItem effectiveOption;

    public PERI2OutputService(String id, String outputId, String outputTitle) {
        super(id, outputId, outputTitle);
    }

    @Override
    protected void initializOptions() {
        super.initializOptions();
        effectiveOption = optionService.getOptionItem("per2output");
    }

    @Override
    public boolean getDisable() {
        // Substring match on "disable", so a value like per2output_disable turns the output off.
        if (effectiveOption.getSelection().contains("disable")) {
            return true;
        }
        return false;
    }

    @Override
    public double getOutPutFrequency() {
        // Halved: a currentValue of 80 is reported as 40.
        return currentValue / 2;
    }
}
