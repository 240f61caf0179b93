/*
 * Gives the inherited minValue and maxValue fields the bounds 1 and 15 when initRangeValue runs,
 * limiting an error count value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

public class VmonErrorCountCalculator extends AbstractADCItemValueCalculator {

	private final static int ERROR_COUNT_MIN = 1;
	private final static int ERROR_COUNT_MAX = 15;

	@Override
	protected void initRangeValue() {
		this.minValue = VmonErrorCountCalculator.ERROR_COUNT_MIN;
		this.maxValue = VmonErrorCountCalculator.ERROR_COUNT_MAX;
	}

}
