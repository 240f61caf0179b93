/*
 * Range-only calculator. It sets the inherited bounds to 0 through 63.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

public class ScanGrpMonitorVirChanCalculator extends
		AbstractADCItemValueCalculator {

	private static final int MONITOR_VIR_CHAN_MIN = 0;
	private static final int MONITOR_VIR_CHAN_MAX = 63;

	@Override
	protected void initRangeValue() {
		minValue = MONITOR_VIR_CHAN_MIN;
		maxValue = MONITOR_VIR_CHAN_MAX;
	}

}
