/*
 * Stores an input value and divides it by a factor set by the ckdivmd item. setOptionService binds
 * that item and must run before getOutputValue.
 */
package com.velrator.smc.tools.clocks.rh850u2a.output.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;

import javafx.scene.Parent;

public class UHSBOutputService extends Parent {
    private double currentValue;
    private OptionItem ckvidmSelection;

    public void setOptionService(OptionService optionService) {
        this.ckvidmSelection = optionService.getOptionItem("ckdivmd");
    }

    public void setInputValue(double inputValue) {
        this.currentValue = inputValue;
    }

    /**
     * Starts from the undivided input, so an unknown selection returns it as is. ckdivmd_11
     * divides by 5, ckdivmd_10 by 4 (turning 640000 into 160000) and ckdivmd_0X by 3.
     */
    public double getOutputValue() {
        double result = this.currentValue;
        if ("ckdivmd_11".equals(this.ckvidmSelection.getSelection())) {
            result = this.currentValue / 5;
        }
        if ("ckdivmd_10".equals(this.ckvidmSelection.getSelection())) {
            result = this.currentValue / 4;
        }
        if ("ckdivmd_0X".equals(this.ckvidmSelection.getSelection())) {
            result = this.currentValue / 3;
        }
        return result;
    }

}
