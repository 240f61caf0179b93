/*
 * Limits the window-open start count to the range MIN_START_COUNT through MAX_START_COUNT, which
 * is 16 to 65535.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip2.AbstractCountValueCalculator;

/**
 * 
 * 开始计数值计算类
 * 
 */
public class StartCountValueCalculator extends AbstractCountValueCalculator {

	@Override
	protected void initRangeValue() {
		minValue = U2AWDTConstants.MIN_START_COUNT;
		maxValue = U2AWDTConstants.MAX_START_COUNT;
	}

}
