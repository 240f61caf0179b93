/*
 * Fixes the allowed DTC base address range at 0 to 11264 and reports 0x00002C00, the hex form of
 * that upper limit.
 */
package com.velrator.smc.swc.cg.rx.dtc.rx13t;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.BaseAddressCalculator;

public class RX13TBaseAddressCalculator extends BaseAddressCalculator
{

    @Override
    protected void updateInputRange()
    {
        min = 0;
        max = 11264;
        strOut = "0x00002C00";
        sMax = String.valueOf(max);
        sMin = String.valueOf(min);
    }
}
