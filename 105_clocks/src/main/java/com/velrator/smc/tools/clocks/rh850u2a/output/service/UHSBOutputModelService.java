/*
 * Model-side UHSB output that stores the input in the inherited currentValue and divides it by a
 * factor taken from the ckdivmd item bound in initializOptions.
 */
package com.velrator.smc.tools.clocks.rh850u2a.output.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.service.CommonOutputService;

public class UHSBOutputModelService extends CommonOutputService {
    private OptionItem ckvidmSelection;

    public UHSBOutputModelService(String id, String outputId, String outputTitle) {
        super(id, outputId, outputTitle);
    }

    @Override
    public void setInputValue(double inputValue) {
        this.currentValue = inputValue;
    }

    @Override
    protected void initializOptions() {
        this.ckvidmSelection = this.optionService.getOptionItem("ckdivmd");
    }

    /**
     * Returns on the first matching id: ckdivmd_11 divides by 5, ckdivmd_10 by 4 and ckdivmd_0X by
     * 3, so 800000 gives 160000 under ckdivmd_11. Any other selection, or a null one, passes the
     * input through unchanged.
     */
    public double getOutputValue() {
        if ("ckdivmd_11".equals(this.ckvidmSelection.getSelection())) {
            return this.currentValue / 5;
        }
        if ("ckdivmd_10".equals(this.ckvidmSelection.getSelection())) {
            return this.currentValue / 4;
        }
        if ("ckdivmd_0X".equals(this.ckvidmSelection.getSelection())) {
            return this.currentValue / 3;
        }
        return this.currentValue;
    }

    @Override
    public double getOutPutFrequency() {
        return this.getOutputValue();
    }

}
