/*
 * Oscillator service with id pll1, built on AbstractOscillatorService, that reports a fixed output
 * value chosen by the ckdivmd option.
 */
package com.velrator.smc.tools.clocks.rh850u2a.oscillator.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.service.AbstractOscillatorService;

public class PllModelService extends AbstractOscillatorService {

    private OptionItem ckdiv;

    public PllModelService() {
        this.id = "pll1";
    }

    @Override
    public void initialize() {

    }

    /**
     * Looks up the pll_stop_mode item again on each call and sets its enable flag to the argument,
     * so optionService must already be set.
     */
    @Override
    public void setOperationEnable(boolean disable) {
        OptionItem pllStopModeltem = this.optionService.getOptionItem("pll_stop_mode");
        pllStopModeltem.setEnable(disable);
    }

    /**
     * ckdiv is assigned only in initializOptions, which must run first. For example, ckdivmd_10
     * yields 640000 and an unknown selection yields 0.
     */
    @Override
    public double getOutPutFrequency() {
        double result = 0;
        if ("ckdivmd_11".equals(this.ckdiv.getSelection())) {
            result = 800000;
        }
        if ("ckdivmd_10".equals(this.ckdiv.getSelection())) {
            result = 640000;
        }
        if ("ckdivmd_0X".equals(this.ckdiv.getSelection())) {
            result = 480000;
        }
        return result;
    }

    @Override
    public boolean checkValueError() {
        return false;
    }

    @Override
    public void dispose() {

    }

    @Override
    protected void initializOptions() {
        this.ckdiv = this.optionService.getOptionItem("ckdivmd");
    }


}
