/*
 * Stores 0 and 63 as the range bounds that the inherited ADC item calculator uses.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

public class VmonInputChanCalculator extends AbstractADCItemValueCalculator { 

	/** Value range limits */
	private static final int VIR_CHAN_MIN = 0;
	private static final int VIR_CHAN_MAX = 63;

	@Override
	protected void initRangeValue() {
		this.minValue = VIR_CHAN_MIN;
		this.maxValue = VIR_CHAN_MAX;
	}
}
