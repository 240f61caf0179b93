/*
 * Limits the compare value input to 0 through 0xFFFFFF, which is 24 bits or 0 to 16777215, for the
 * inherited range-checked calculation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.ip1;

/**
 * The CCUxCompareValueCalculator class.
 * 
 */
public class CCUxCompareValueCalculator extends AbstractSOMCValueCalculator {

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.ip1.AbstractSOMCValueCalculator#initMinMaxValue()
     */
    @Override
    protected void initMinMaxValue() {
        minValue = IP1Constants.MIN_COMPARE_VALUE;
        maxValue = IP1Constants.MAX_COMPARE_VALUE;
    }
}
