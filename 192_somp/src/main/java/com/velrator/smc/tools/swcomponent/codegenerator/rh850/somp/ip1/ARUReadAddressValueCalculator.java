/*
 * Value calculator that limits the ARU read address input to the range 0 through 511.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.ip1;

public class ARUReadAddressValueCalculator extends AbstractSOMPValueCalculator {

    @Override
    protected void initMinMaxValue() {

        minValue = IP1Constants.MIN_ARU_READ_ADDRESS;
        maxValue = IP1Constants.MAX_ARU_READ_ADDRESS;
    }
}
