/*
 * Configures the shared tag calculator to read the ARU read address 0 item and write it as four
 * uppercase hex digits, for example 0x1F becomes 001F.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.ip1;

/**
 * The ARU0InitialValueTagCalculator class.
 * 
 */
public class ARU0InitialValueTagCalculator extends AbstractSOMCTagCalculator {

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.ip1.AbstractSOMCTagCalculator#initParams()
     */
    @Override
    protected void initParams() {
        hexValueLength = IP1Constants.HEX_LENGTH_VALUE;
        hexSplicingLength = IP1Constants.HEX_SPLICING_VALUE;
        optId = IP1Constants.ARU_READ_ADDRESS0_VALUE;
        itmId = IP1Constants.ITEM_ARU_READ_ADDRESS_0;
    }
}
