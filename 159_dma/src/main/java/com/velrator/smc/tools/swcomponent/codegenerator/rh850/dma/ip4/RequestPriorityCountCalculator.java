/*
 * Bounds the request priority count to the 16-bit range 0..0xFFFF (0..65535).
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip4;

public class RequestPriorityCountCalculator extends DmacItemValueCalculator{
	
	@Override
	protected void initRangeInfo() {
		minValue = IP4Constants.MIN_REG_VALUE_16BIT;
		maxValue = IP4Constants.MAX_REG_VALUE_16BIT;
		super.initRangeInfo();
	}

}
