/*
 * Applies the ckdivmd division to a frequency for ClkAdcDivider, which receives it through an
 * @FXML field. It extends JavaFX Parent, so it is a scene node.
 */
package com.velrator.smc.tools.clocks.rh850u2a.divider.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;

import javafx.scene.Parent;

/**
 * ClkAdcService
 */
public class ClkAdcService extends Parent {

    private OptionItem ckvidmSelection;

    public void setOptionService(OptionService optionService) {
        this.ckvidmSelection = optionService.getOptionItem("ckdivmd");
    }

    /**
     * Example: 240 becomes 12, 15 or 20 for ckdivmd_11, _10 or _0X, and stays 240 otherwise.
     * setOptionService must run first.
     */
    public double getOutputValue(double originalValue) {
        if ("ckdivmd_11".equals(this.ckvidmSelection.getSelection())) {
            originalValue /= 20;
        }
        if ("ckdivmd_10".equals(this.ckvidmSelection.getSelection())) {
            originalValue /= 16;
        }
        if ("ckdivmd_0X".equals(this.ckvidmSelection.getSelection())) {
            originalValue /= 12;
        }

        return originalValue;
    }
}
