/*
 * Sets the inherited input range to 0 through 63. Nothing else is overridden.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

public class VmonInputChanCalculator extends AbstractADCItemValueCalculator {

	private static final int VIR_CHAN_MIN = 0;
	private static final int VIR_CHAN_MAX = 63;

	@Override
	protected void initRangeValue() {
		minValue = VIR_CHAN_MIN;
		maxValue = VIR_CHAN_MAX;
	}
	

}
