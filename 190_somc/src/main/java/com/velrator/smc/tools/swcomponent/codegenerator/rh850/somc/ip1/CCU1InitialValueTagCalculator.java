/*
 * Configures the shared tag calculator to read the CCU1 compare value item and write it as eight
 * uppercase hex digits, for example 0xFFFFFF becomes 00FFFFFF.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.ip1;

/**
 * The CCU1InitialValueTagCalculator class.
 * 
 */
public class CCU1InitialValueTagCalculator extends AbstractSOMCTagCalculator {

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.ip1.AbstractSOMCTagCalculator#initParams()
     */
    @Override
    protected void initParams() {
        hexValueLength = IP1Constants.HEX_LENGTH_VALUE;
        optId = IP1Constants.OPTION_CCU1_COMPARE_VALUE;
        itmId = IP1Constants.ITEM_CCU1_COMPARE_VALUE;

    }
}
