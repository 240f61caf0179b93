package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip2.AbstractCountValueCalculator;

/**
 * This value is used by internal setting dialog
 */
public class StartCountValueCalculator extends AbstractCountValueCalculator {

    /**
     * Initial Range Value
     */
    @Override
    protected void initRangeValue() {
        // Limits the window open start count to 16..65535, as defined in U2CWDTConstants.
        minValue = U2CWDTConstants.MIN_START_COUNT;
        maxValue = U2CWDTConstants.MAX_START_COUNT;
    }

}
