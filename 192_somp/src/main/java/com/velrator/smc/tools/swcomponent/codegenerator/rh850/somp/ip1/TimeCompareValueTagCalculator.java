/*
 * Tag calculator that prints the time compare value item as eight zero-padded upper-case hex
 * digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.ip1;

public class TimeCompareValueTagCalculator extends AbstractSOMPTagCalculator {

    @Override
    protected void initParams() {

        hexValueLength = IP1Constants.HEX_LENGTH_VALUE;
        optId = IP1Constants.OPTION_TIME_COMPARE_VALUE;
        itmId = IP1Constants.ITEM_TIME_COMPARE_VALUE;
    }

}
