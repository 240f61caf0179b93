/*
 * Gives the inherited minValue and maxValue fields the bounds 0 and 63 when initRangeValue runs,
 * limiting an input channel value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

public class VmonInputChanCalculator extends AbstractADCItemValueCalculator {

	private final static int VIR_CHAN_MIN = 0;
	private final static int VIR_CHAN_MAX = 63;

	@Override
	protected void initRangeValue() {
		this.minValue = VmonInputChanCalculator.VIR_CHAN_MIN;
		this.maxValue = VmonInputChanCalculator.VIR_CHAN_MAX;
	}

}
