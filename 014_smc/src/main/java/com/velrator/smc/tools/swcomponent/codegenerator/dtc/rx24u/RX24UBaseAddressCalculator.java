/*
 * Fixes the RX24U DTC base-address range at 0 to 31744 (0x7C00), with no chip variants.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx24u;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.BaseAddressCalculator;

/**
 * rx24u base address calculator.
 * 
 *
 */
public class RX24UBaseAddressCalculator extends BaseAddressCalculator {

    @Override
    protected void updateInputRange() {
        min = 0;
        max = 31744;
        strOut = "0x00007C00";
    }
    
}
