/*
 * Fills its tag with the value of the time compare item, as an upper-case hex string padded with
 * zeros to eight digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somi.ip1;

/**
 * Calculate the tag: TimeCompareValue
 *
 */
public class TimeCompareValueTagCalculator extends AbstractSOMITagCalculator {
    @Override
    protected void initParams() {
        hexValueLength = IP1Constants.HEX_LENGTH_VALUE;
        optId = IP1Constants.OPTION_TIME_COMPARE_VALUE;
        itmId = IP1Constants.ITEM_TIME_COMPARE_VALUE;
    }
}
