/*
 * Limits the master SPID value to 0 through 31, the 32 values a 5-bit number holds.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip2;

public class MasterSPIDCalculator extends DmacItemValueCalculator {

	private static final int MIN_SPID_VALUE = 0;
	private static final int MAX_SPID_VALUE = 31;
	
	
	@Override
	protected void initRangeInfo() {
		minValue=MIN_SPID_VALUE;
		maxValue=MAX_SPID_VALUE;
		super.initRangeInfo();
	}

}
