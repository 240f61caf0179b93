/*
 * Value calculator that bounds a compare value input to the range 0 through 16777215.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.ip1;

public class CCUxCompareValueCalculator extends AbstractSOMPValueCalculator {

    @Override
    protected void initMinMaxValue() {

        minValue = IP1Constants.MIN_COMPARE_VALUE;
        maxValue = IP1Constants.MAX_COMPARE_VALUE;
    }

}
