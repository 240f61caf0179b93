/*
 * Connects an output view to a CPUOutputService injected by FXMLLoader through the @FXML field and
 * hands input and output straight to it, so the output is half the input.
 */
package com.velrator.smc.tools.clocks.rh850u2a.output;

import com.velrator.smc.tools.clocks.common.controller.CommonOutPutController;
import com.velrator.smc.tools.clocks.rh850u2a.output.service.CPUOutputService;

import javafx.fxml.FXML;

public class CPUOutputController extends CommonOutPutController {
    @FXML
    private CPUOutputService cpuOutputService;

    @Override
    public void setInputValue(double inputValue) {
        this.cpuOutputService.setInputValue(inputValue);
    }

    @Override
    public double getOutPutFrequency() {
        return this.cpuOutputService.getOutputValue();
    }

}
