/*
 * Limits the ARU read address input to the range 0 to 511, that is (1 << 9) - 1, using the base
 * class checks.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somi.ip1;

/**
 * Calculator ARUReadAddressValue
 *
 */
public class ARUReadAddressValueCalculator extends AbstractSOMIValueCalculator {
    @Override
    protected void initMinMaxValue() {
        minValue = IP1Constants.MIN_ARU_READ_ADDRESS;
        maxValue = IP1Constants.MAX_ARU_READ_ADDRESS;
    }
}
