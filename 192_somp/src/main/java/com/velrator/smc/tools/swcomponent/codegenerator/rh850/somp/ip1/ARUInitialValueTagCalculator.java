/*
 * Tag calculator that prints the ARU read address item as eight hex digits, so 511 becomes
 * "000001FF".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.ip1;

public class ARUInitialValueTagCalculator extends AbstractSOMPTagCalculator {

    @Override
    protected void initParams() {

        hexValueLength = IP1Constants.HEX_LENGTH_VALUE;
        optId = IP1Constants.ARU_READ_ADDRESS_VALUE;
        itmId = IP1Constants.ITEM_ARU_READ_ADDRESS;
    }

}
