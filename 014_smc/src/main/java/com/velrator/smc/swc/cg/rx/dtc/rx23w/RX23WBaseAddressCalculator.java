/*
 * Fixes the allowed DTC base address range at 0 to 64512 and reports 0x0000FC00, the hex form of
 * that upper limit.
 */
package com.velrator.smc.swc.cg.rx.dtc.rx23w;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.BaseAddressCalculator;

public class RX23WBaseAddressCalculator extends BaseAddressCalculator
{

    @Override
    protected void updateInputRange()
    {
        min = 0;
        max = 64512;
        strOut = "0x0000FC00";
        sMax = String.valueOf(max);
        sMin = String.valueOf(min);
    }
}
