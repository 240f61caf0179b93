/*
 * Gives the inherited minValue and maxValue fields the bounds 1 and 15 when initRangeValue runs,
 * limiting a recovery count value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

public class VmonRecoveryCountCalculator extends AbstractADCItemValueCalculator {

	private final static int RECOVERY_COUNT_MIN = 1;
	private final static int RECOVERY_COUNT_MAX = 15;
	
	@Override
	protected void initRangeValue() {
		this.minValue = VmonRecoveryCountCalculator.RECOVERY_COUNT_MIN;
		this.maxValue = VmonRecoveryCountCalculator.RECOVERY_COUNT_MAX;
	}

}
