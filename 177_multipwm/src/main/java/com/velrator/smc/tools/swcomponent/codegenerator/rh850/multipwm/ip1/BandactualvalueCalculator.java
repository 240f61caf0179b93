/*
 * Converts a band count input, parsed with bounds 256 and 1, into a register value one below it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public class BandactualvalueCalculator extends AbstractItemValueCalculator {


    protected void calculateInput() {
        calculateIntInput(getItem().getInput(), 256, 1);

    }

    protected void calculateActualInput() {
    }

    protected void calculateRegisterValue() {
        // Register holds input minus one, e.g. input 256 gives 255 and input 1 gives 0.
        int intInput = (int) this.getInput()-1;
        setRegisterValue(intInput);
    }
}
