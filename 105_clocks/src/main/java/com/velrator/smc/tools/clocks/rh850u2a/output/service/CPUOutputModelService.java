/*
 * Model-side CPU output that stores the input in the inherited currentValue and reports half of it
 * as both output value and output frequency; for example, input 800000 gives 400000.
 */
package com.velrator.smc.tools.clocks.rh850u2a.output.service;

import com.velrator.smc.tools.clocks.service.CommonOutputService;

public class CPUOutputModelService extends CommonOutputService {

    public CPUOutputModelService(String id, String outputId, String outputTitle) {
        super(id, outputId, outputTitle);
    }

    @Override
    public void setInputValue(double inputValue) {
        this.currentValue = inputValue;
    }

    public double getOutputValue() {
        return this.currentValue / 2;
    }

    @Override
    public double getOutPutFrequency() {
        return this.getOutputValue();
    }

}
