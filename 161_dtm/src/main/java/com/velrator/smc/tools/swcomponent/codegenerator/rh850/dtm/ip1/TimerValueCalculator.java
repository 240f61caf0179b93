/*
 * Turns an item's input into a register value without scaling: calculateInput hands the raw input
 * to calculateIntInput with the bounds 1023 and 0, and calculateRegisterValue copies the resulting
 * input as the register value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public class TimerValueCalculator extends AbstractItemValueCalculator {

    @Override
    protected void registerCalculateTriggers() {
        // Adds no triggers of its own beyond those of the base class.
        super.registerCalculateTriggers();
    }

    protected void calculateInput() {
        IItem item = getItem();
        calculateIntInput(item.getInput(), 1023, 0);
    }

    protected void calculateRegisterValue() {

        // The cast drops any fraction, so an input of 512 gives register value 512, with no offset
        // or scaling.
        int regVal = (int) getInput();
        setRegisterValue(regVal);
    }

    /**
     * Left empty, so no actual value is derived back from the register.
     */
    protected void calculateActualInput() {
    }
}
