/*
 * Connects an output view to an FXML-injected HBUSOutputService, whose output is the input divided
 * according to the ckdivmd selection.
 */
package com.velrator.smc.tools.clocks.rh850u2a.output;

import com.velrator.smc.tools.clocks.common.controller.CommonOutPutController;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.rh850u2a.output.service.HBUSOutputService;

import javafx.fxml.FXML;

public class HBUSOutputController extends CommonOutPutController {
    @FXML
    private HBUSOutputService hbusOutputService;

    /**
     * Passes the option service to the inner service, binding its ckdivmd item, before the base
     * class gets it; the injected field must already be set.
     */
    @Override
    public void setOptionService(OptionService optionService) {
        this.hbusOutputService.setOptionService(optionService);
        super.setOptionService(optionService);
    }

    @Override
    public void setInputValue(double inputValue) {
        this.hbusOutputService.setInputValue(inputValue);
    }

    @Override
    public double getOutPutFrequency() {
        return this.hbusOutputService.getOutputValue();
    }

}
