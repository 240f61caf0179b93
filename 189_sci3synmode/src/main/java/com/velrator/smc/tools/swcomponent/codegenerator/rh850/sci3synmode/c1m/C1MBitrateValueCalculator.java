package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.ip1.BitrateValueCalculator;

/**
 * bit rate calculator.
 */
public class C1MBitrateValueCalculator extends BitrateValueCalculator {

    @Override
    protected void updateBitrateRange() {
        // The parent sets max first, so both caps below only ever lower it.
        super.updateBitrateRange();
        // the maximum rate can not be following condition
        if (max > 5E06) {
            max = 5E06;
        }

        // The result is the smallest of the parent's max, 5 MHz and PCLK/8. For example, PCLK 80
        // MHz gives 10 MHz, so 5 MHz wins; PCLK 24 MHz gives 3 MHz.
        if (max > (pclk / 8.0)) {
            max = pclk / 8.0;
        }
    }
}
