/*
 * Limits the time compare value input to 0 through 0xFFFFFF (0 to 16777215) for the inherited
 * range-checked calculation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.ip1;

/**
 * The TimeCompareValueCalculator class.
 * 
 */
public class TimeCompareValueCalculator extends AbstractSOMCValueCalculator{

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.ip1.AbstractSOMCValueCalculator#initMinMaxValue()
     */
    @Override
    protected void initMinMaxValue() {
        minValue = IP1Constants.MIN_TIME_COMPARE_VALUE;
        maxValue = IP1Constants.MAX_TIME_COMPARE_VALUE;
    }
}
