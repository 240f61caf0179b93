/*
 * Sets the DTC base address input range by ROM size: up to 128 allows 0 to 15360 with output
 * 0x00003C00, and larger ROM allows 0 to 31744 with output 0x00007C00.
 */
package com.velrator.smc.swc.cg.rx.dtc.rx23ea;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.BaseAddressCalculator;

public class RX23EABaseAddressCalculator extends BaseAddressCalculator
{

    @Override
    protected void updateInputRange()
    {
        min = 0;

        if (romSize <= 128)
        {
            max = 15360;
            strOut = "0x00003C00";
        } else
        {
            max = 31744;
            strOut = "0x00007C00";
        }
        sMax = String.valueOf(max);
        sMin = String.valueOf(min);
    }
}
