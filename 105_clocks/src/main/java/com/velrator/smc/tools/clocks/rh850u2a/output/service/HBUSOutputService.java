/*
 * Stores an input value and divides it by a factor set by the ckdivmd item. setOptionService binds
 * that item and must run before getOutputValue.
 */
package com.velrator.smc.tools.clocks.rh850u2a.output.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;

import javafx.scene.Parent;

public class HBUSOutputService extends Parent {
    private double currentValue;
    private OptionItem ckvidmSelection;

    public void setOptionService(OptionService optionService) {
        this.ckvidmSelection = optionService.getOptionItem("ckdivmd");
    }

    public void setInputValue(double inputValue) {
        this.currentValue = inputValue;
    }

    /**
     * Starts from the undivided input, so an unknown selection returns it as is. ckdivmd_11 or
     * ckdivmd_10 gives input/8, turning 640000 into 80000, and ckdivmd_0X gives input/6.
     */
    public double getOutputValue() {
        double result = this.currentValue;
        if ("ckdivmd_11".equals(this.ckvidmSelection.getSelection())) {
            result = this.currentValue / 8;
        }
        if ("ckdivmd_10".equals(this.ckvidmSelection.getSelection())) {
            result = this.currentValue / 8;
        }
        if ("ckdivmd_0X".equals(this.ckvidmSelection.getSelection())) {
            result = this.currentValue / 6;
        }
        return result;
    }

}
