/*
 * Checks an integer input against 4095 and 0, stores it rounded as the register value, and shows
 * an oversampling figure derived from it as the actual input.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public class OptOSRmValCalculator extends AbstractItemValueCalculator {

    @Override
    protected void calculateInput() {
        this.calculateIntInput(this.getItem().getInput(), 4095, 0);
    }

    @Override
    protected void calculateRegisterValue() {
        double doubleInput = this.getInput();
        long registerValue = Math.round(doubleInput);
        this.setRegisterValue(registerValue);
    }

    @Override
    protected void calculateActualInput() {
        // The input is recomputed here so the figure does not depend on calculateInput running
        // first. Input 0 shows 32; any other input shows (input + 1) * 16, so 1 also shows 32 and
        // 3 shows 64.
        this.calculateIntInput(this.getItem().getInput(), 4095, 0);
        double input = this.getInput();
        if (Double.compare(input, 0) == 0) {
            this.setActualInput(Integer.toString(32));
        } else {
            int overSamp = (int) ((input + 1) * 16);
            this.setActualInput(Integer.toString(overSamp));
        }
    }
}
