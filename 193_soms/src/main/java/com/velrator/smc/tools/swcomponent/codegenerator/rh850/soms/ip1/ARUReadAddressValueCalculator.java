/*
 * Limits ARU read address input to the range 0 to 0x1FF.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms.ip1;

public class ARUReadAddressValueCalculator extends AbstractSOMSValueCalculator {

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms.ip1.AbstractSOMSValueCalculator#initMinMaxValue()
	 */
	@Override
	protected void initMinMaxValue() {
		// Set from the base constructor, before any input is calculated.
		this.minValue = IP1Constants.MIN_ARU_READ_ADDRESS;
		this.maxValue = IP1Constants.MAX_ARU_READ_ADDRESS;

	}

}
