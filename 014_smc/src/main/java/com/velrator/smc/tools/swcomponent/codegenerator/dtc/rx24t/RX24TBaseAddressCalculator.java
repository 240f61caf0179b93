/*
 * Supplies the RX24T DTC base-address item with its accepted range: the minimum is always 0, and
 * the maximum and its hex text are picked by chip version "A" or "B".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx24t;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.BaseAddressCalculator;

/**
 * 
 * rx24t base address calculator class 
 *
 */
public class RX24TBaseAddressCalculator extends BaseAddressCalculator {
    
    /**
     * Chip version set once in the constructor. Only "A" and "B" select a range; any other value,
     * including null, leaves max and strOut unassigned here.
     */
    protected String chipVersion;
    
    /**
     * @param chipVersion chip version
     */
    public RX24TBaseAddressCalculator(String chipVersion) {
        this.chipVersion = chipVersion;
    }
    
    /**
     * Update input range
     */
    @Override
    protected void updateInputRange() {
        min = 0;
        if ("A".equals(chipVersion)) {
            // 15360 is the decimal form of 0x3C00, so max and strOut describe the same bound.
            max = 15360;
            strOut = "0x00003C00";
        } else
            if ("B".equals(chipVersion)) {
                max = 31744;
                strOut = "0x00007C00";
            }
    }

}
