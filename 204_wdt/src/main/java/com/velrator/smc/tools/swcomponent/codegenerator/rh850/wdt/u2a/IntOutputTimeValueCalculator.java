/*
 * Limits the interrupt output timing value to the range MIN_INT_OUTPUT_TIME through
 * MAX_INT_OUTPUT_TIME, which is 1 to 65535.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip2.AbstractCountValueCalculator;

/**
 * 
 * 割り込み出力タイミング计算类
 * 
 */
public class IntOutputTimeValueCalculator extends AbstractCountValueCalculator {

    @Override
    protected void initRangeValue() {
        minValue = U2AWDTConstants.MIN_INT_OUTPUT_TIME;
        maxValue = U2AWDTConstants.MAX_INT_OUTPUT_TIME;
    }

}
