/*
 * Connects an output view to an FXML-injected UHSBOutputService, whose output is the input divided
 * according to the ckdivmd selection.
 */
package com.velrator.smc.tools.clocks.rh850u2a.output;

import com.velrator.smc.tools.clocks.common.controller.CommonOutPutController;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.rh850u2a.output.service.UHSBOutputService;

import javafx.fxml.FXML;

public class UHSBOutputController extends CommonOutPutController {
    @FXML
    private UHSBOutputService uhsbOutputService;

    /**
     * Passes the option service to the inner service, binding its ckdivmd item, before the base
     * class gets it; the injected field must already be set.
     */
    @Override
    public void setOptionService(OptionService optionService) {
        this.uhsbOutputService.setOptionService(optionService);
        super.setOptionService(optionService);
    }

    @Override
    public void setInputValue(double inputValue) {
        this.uhsbOutputService.setInputValue(inputValue);
    }

    @Override
    public double getOutPutFrequency() {
        return this.uhsbOutputService.getOutputValue();
    }

}
