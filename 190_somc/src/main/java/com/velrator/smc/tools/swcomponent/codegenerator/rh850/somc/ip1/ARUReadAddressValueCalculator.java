/*
 * Bounds the ARU read address input to 0 through 0x1FF (0 to 511) and passes these limits to the
 * inherited range-checked input calculation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.ip1;

/**
 * The ARUReadAddressValueCalculator class.
 * 
 */
public class ARUReadAddressValueCalculator extends AbstractSOMCValueCalculator {

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.ip1.AbstractSOMCValueCalculator#initMinMaxValue()
     */
    @Override
    protected void initMinMaxValue() {
        minValue = IP1Constants.MIN_ARU_READ_ADDRESS;
        maxValue = IP1Constants.MAX_ARU_READ_ADDRESS;
    }
}
