/*
 * Limits CM data input to 0 through 0xFFFFFF (24 bits) for the shared calculator's range check.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms.ip1;

public class CMnDataValueCalculator extends AbstractSOMSValueCalculator {

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms.ip1.AbstractSOMSValueCalculator#initMinMaxValue()
	 */
	@Override
	protected void initMinMaxValue() {
		// Fixed before any input is read.
		this.minValue = IP1Constants.MIN_CM_VALUE;
		this.maxValue = IP1Constants.MAX_CM_VALUE;
	}

}
