/*
 * Bounds the request priority count value to 0 through 65535.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip2;

public class RequestPriorityCountCalculator extends DmacItemValueCalculator {

	
	@Override
	protected void initRangeInfo() {
		maxValue=65535;
		minValue=0;
		super.initRangeInfo();
	}

}
