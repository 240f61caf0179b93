/*
 * Turns a user-entered value into a register value by dividing it by gainUnit and scaling by one
 * million. The input is first checked by calculateDoubleInput against 3.9999 and 0.0. The actual
 * input is the raw item text.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class OptGCRmValCalculator extends AbstractItemValueCalculator {


    private double gainUnit = 0.238418579;

    protected IInputSocket inputBClock;

    protected IOption optCLKSRC;

    protected String dsadClkFreq;

    @Override
    protected void calculateInput() {
        calculateDoubleInput(this.getItem().getInput(), 3.9999, RoundingMode.UP, 0.0, RoundingMode.DOWN, 4);
    }

    @Override
    protected void calculateActualInput() {
        this.setActualInput(this.getItem().getInput());
    }

    @Override
    protected void calculateRegisterValue() {
        double doubleInput = this.getInput();

        // An input of 1.0 gives about 4194304.0008, which Math.round turns into 4194304.
        double reVal = doubleInput / gainUnit * Math.pow(10, 6);
        long registerValue = Math.round(reVal);
        this.setRegisterValue(registerValue);
    }
}
