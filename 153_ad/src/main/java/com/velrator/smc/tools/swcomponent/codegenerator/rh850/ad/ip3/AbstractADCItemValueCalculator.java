/*
 * Shared calculator for ADC integer items. Each subclass sets minValue and maxValue once, the
 * input is checked against that range, and the register value is the input unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public abstract class AbstractADCItemValueCalculator extends AbstractItemValueCalculator {

    protected int minValue;
    protected int maxValue;

    /**
     * This calls the subclass hook during construction. Implementations must only assign
     * constants, because subclass fields are not yet initialized at this point.
     */
    public AbstractADCItemValueCalculator() {
        this.initRangeValue();
    }

    @Override
    protected void calculateInput() {
        // The bounds are passed maximum first, then minimum.
        calculateIntInput(getItem().getInput(), this.maxValue, this.minValue);
    }

    @Override
    protected void calculateRegisterValue() {
        setRegisterValue((long) getInput());
    }

    @Override
    protected void calculateActualInput() {
        // no implementation for this calculator
    }

    protected abstract void initRangeValue();
}
