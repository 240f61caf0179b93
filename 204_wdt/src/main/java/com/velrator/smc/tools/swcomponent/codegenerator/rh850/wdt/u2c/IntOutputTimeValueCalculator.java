package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip2.AbstractCountValueCalculator;

/**
 * This value is used by internal setting dialog
 */
public class IntOutputTimeValueCalculator extends AbstractCountValueCalculator {

    /**
     * Initial Range Value
     */
    @Override
    protected void initRangeValue() {
        // Limits the interrupt output timing value to 1..65535, as defined in U2CWDTConstants.
        minValue = U2CWDTConstants.MIN_INT_OUTPUT_TIME;
        maxValue = U2CWDTConstants.MAX_INT_OUTPUT_TIME;
    }
}
