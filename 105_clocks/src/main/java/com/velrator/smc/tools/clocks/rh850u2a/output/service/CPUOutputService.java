/*
 * Keeps the last input value and returns half of it; for example, 480000 becomes 240000.
 */
package com.velrator.smc.tools.clocks.rh850u2a.output.service;

import javafx.scene.Parent;

public class CPUOutputService extends Parent {
    private double currentValue;

    public void setInputValue(double inputValue) {
        this.currentValue = inputValue;
    }

    public double getOutputValue() {
        return this.currentValue / 2;
    }

}
