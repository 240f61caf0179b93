/*
 * Restricts the master SPID item to 0..0x1F, so its bound text reads "0".."31".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip4;

public class MasterSPIDCalculator extends DmacItemValueCalculator{
	private static final int MIN_SPID_VALUE = 0;
	private static final int MAX_SPID_VALUE = 0x1F;
	
	@Override
	protected void initRangeInfo() {
		minValue = MIN_SPID_VALUE;
		maxValue = MAX_SPID_VALUE;
		super.initRangeInfo();
	}
	
}
