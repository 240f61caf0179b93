/*
 * Limits the time compare input to the range 0 to 16777215, that is (1 << 24) - 1, using the base
 * class checks.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somi.ip1;

/**
 * The calculator TimeCompareValueCalculator
 *
 */
public class TimeCompareValueCalculator extends AbstractSOMIValueCalculator {
    @Override
    protected void initMinMaxValue() {
        minValue = IP1Constants.MIN_TIME_COMPARE_VALUE;
        maxValue = IP1Constants.MAX_TIME_COMPARE_VALUE;
    }
}
