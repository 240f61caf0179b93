/*
 * Sets this DMAC item's allowed range to the bounds 0 and 128 before the base class builds its
 * range info.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip4;

public class UpperLimitBufferValueCalculator extends DmacItemValueCalculator {

	private static final int MIN_BUFFER_VALUE = 0;
	private static final int MAX_BUFFER_VALUE = 128;

	@Override
	protected void initRangeInfo() {
		super.minValue = MIN_BUFFER_VALUE;
		super.maxValue = MAX_BUFFER_VALUE;
		super.initRangeInfo();
	}

}
