package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode;

/**
 * Custom class for DSH AN sampling (0 to 2)
 * 
 *
 */
public class DSHSampleValueCalculator extends InSampleValueCalculator {

    /**
     * Set the sampling range
     * 
     */
    @Override
    protected void setRange() {
        // The range is 4 to 255 ADCLK cycles. With adclk 6 that is 0.667 to 42.5.
        min = Double.valueOf(df.format(4.0 / adclk));
        max = Double.valueOf(df.format(255.0 / adclk));
    }
}
