/*
 * Accepts upper-limit buffer values from 0 to 128 inclusive, with both bounds assigned before the
 * parent's range setup runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip2;

public class UpperLimitBufferValueCalculator extends DmacItemValueCalculator {

	private static final int MIN_BUFFER_VALUE = 0;
	private static final int MAX_BUFFER_VALUE = 128;

	@Override
	protected void initRangeInfo() {
		minValue=MIN_BUFFER_VALUE;
		maxValue=MAX_BUFFER_VALUE;
		super.initRangeInfo();
	}



}
