/*
 * Limits the selectable baud items to SDR values 0 through 127, with a maximum of a quarter of the
 * clock and no voltage-based limit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.CSIBaudItemCondition;

/**
 * RL78 calculate the baud item condition class. 
 */
public class G16CSIBaudItemCondition extends CSIBaudItemCondition{
    
    public G16CSIBaudItemCondition(String itemId) {
        super(itemId);
    }

    @Override
    protected void initParas() {
        minSDR = 0;
        maxSDR = 127;
    }

    @Override
    protected double getMaxBaudrate() {
        // Example: fclk = 24,000,000 gives a maximum of 6,000,000.
        double fclk = (Double) clockSocket.getValue();

        return fclk / 4;
    }

}
