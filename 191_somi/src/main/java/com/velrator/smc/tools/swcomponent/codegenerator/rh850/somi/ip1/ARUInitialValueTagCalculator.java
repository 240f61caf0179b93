/*
 * Fills its tag with the value of the ARU read address item, as an upper-case hex string padded
 * with zeros to eight digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somi.ip1;

/**
 * Calculate the tag: ARUInitialValue
 *
 */
public class ARUInitialValueTagCalculator extends AbstractSOMITagCalculator {
    @Override
    protected void initParams() {
        hexValueLength = IP1Constants.HEX_LENGTH_VALUE;
        optId = IP1Constants.ARU_READ_ADDRESS_VALUE;
        itmId = IP1Constants.ITEM_ARU_READ_ADDRESS;
    }
}
