/*
 * Configures the shared tag calculator to read the time compare value item and write it as eight
 * uppercase hex digits, for example 255 becomes 000000FF.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.ip1;

/**
 * The TimeCompareValueTagCalculator class.
 * 
 */
public class TimeCompareValueTagCalculator extends AbstractSOMCTagCalculator {

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.ip1.AbstractSOMCTagCalculator#initParams()
     */
    @Override
    protected void initParams() {
        hexValueLength = IP1Constants.HEX_LENGTH_VALUE;
        optId = IP1Constants.OPTION_TIME_COMPARE_VALUE;
        itmId = IP1Constants.ITEM_TIME_COMPARE_VALUE;

    }
}
