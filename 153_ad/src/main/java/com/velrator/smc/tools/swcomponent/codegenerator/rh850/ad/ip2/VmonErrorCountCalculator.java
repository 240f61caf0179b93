/*
 * Sets the inherited input range to 1 through 15. Nothing else is overridden.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

public class VmonErrorCountCalculator extends AbstractADCItemValueCalculator {
	private static final int ERROR_COUNT_MIN = 1;
	private static final int ERROR_COUNT_MAX = 15;

	@Override
	protected void initRangeValue() {
		minValue = ERROR_COUNT_MIN;
		maxValue = ERROR_COUNT_MAX;
	}
}
