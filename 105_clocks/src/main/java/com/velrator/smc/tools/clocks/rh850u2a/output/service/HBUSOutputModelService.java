/*
 * Model-side HBUS output that stores the input in the inherited currentValue and divides it by a
 * factor taken from the ckdivmd item bound in initializOptions.
 */
package com.velrator.smc.tools.clocks.rh850u2a.output.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.service.CommonOutputService;

public class HBUSOutputModelService extends CommonOutputService {
    private OptionItem ckvidmSelection;

    public HBUSOutputModelService(String id, String outputId, String outputTitle) {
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
     * Returns on the first matching id: ckdivmd_11 and ckdivmd_10 divide by 8, and ckdivmd_0X
     * divides by 6, so 480000 gives 80000. Any other selection, or a null one, passes the input
     * through unchanged.
     */
    public double getOutputValue() {
        if ("ckdivmd_11".equals(this.ckvidmSelection.getSelection())) {
            return this.currentValue / 8;
        }
        if ("ckdivmd_10".equals(this.ckvidmSelection.getSelection())) {
            return this.currentValue / 8;
        }
        if ("ckdivmd_0X".equals(this.ckvidmSelection.getSelection())) {
            return this.currentValue / 6;
        }
        return this.currentValue;
    }

    @Override
    public double getOutPutFrequency() {
        return this.getOutputValue();
    }

}
