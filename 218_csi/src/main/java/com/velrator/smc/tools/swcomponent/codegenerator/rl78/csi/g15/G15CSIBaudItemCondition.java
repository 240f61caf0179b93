/*
 * Sets the G15 CSI baud item limits: the SDR range is 0 to 127, and the maximum baudrate is a
 * quarter of the clock socket value, for example 6,000,000 for a clock of 24,000,000.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.CSIBaudItemCondition;

public class G15CSIBaudItemCondition extends CSIBaudItemCondition {
    public G15CSIBaudItemCondition(String itemId) {
        super(itemId);
    }

    @Override
    protected void initParas() {
        minSDR = 0;
        maxSDR = 127;
    }

    @Override
    protected double getMaxBaudrate() {
        double fclk = (Double) clockSocket.getValue();

        return fclk / 4;
    }
}
