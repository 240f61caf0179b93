/*
 * Sets the DTC base address input range by RAM size: up to 48 allows 0 to 48128 with output
 * 0x0000BC00, and larger RAM allows 0 to 64512 with output 0x0000FC00.
 */
package com.velrator.smc.swc.cg.rx.dtc.rx26t;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.BaseAddressCalculator;

public class RX26TBaseAddressCalculator extends BaseAddressCalculator
{

    @Override
    protected void updateInputRange()
    {
        min = 0;

        if (ramSize <= 48)
        {
            max = 48128;
            strOut = "0x0000BC00";
        } else
        {
            max = 64512;
            strOut = "0x0000FC00";
        }
        sMax = String.valueOf(max);
        sMin = String.valueOf(min);
    }
}
