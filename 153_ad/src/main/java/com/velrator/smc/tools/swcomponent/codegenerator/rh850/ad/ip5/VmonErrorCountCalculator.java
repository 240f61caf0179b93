/*
 * Stores 1 and 15 as the range bounds that the inherited ADC item calculator uses.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

public class VmonErrorCountCalculator extends AbstractADCItemValueCalculator { 

	/** Value range limits */
	private static final int ERROR_COUNT_MIN = 1;
	private static final int ERROR_COUNT_MAX = 15;

	@Override
	protected void initRangeValue() {
		this.minValue = ERROR_COUNT_MIN;
		this.maxValue = ERROR_COUNT_MAX;
	}
	
}
