/*
 * Integer calculator for a master text item. The subclass supplies the default range before every
 * input calculation, and the register value equals the input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public abstract class AbstractMasterTxtValueCalculator extends AbstractItemValueCalculator {

    protected int rangeMaxDefault;
    protected int rangeMinDefault;

    @Override
    protected void calculateInput() {

        // The range is refreshed on each call rather than once at construction, so a subclass may
        // return different bounds over time.
        setRangeDefaultValue();

        calculateIntInput(getItem().getInput(), rangeMaxDefault, rangeMinDefault);
    }

    @Override
    protected void calculateRegisterValue() {

        setRegisterValue((long) getInput());
    }

    @Override
    protected void calculateActualInput() {
        // no implementation for this calculator
    }

    protected abstract void setRangeDefaultValue();

}
