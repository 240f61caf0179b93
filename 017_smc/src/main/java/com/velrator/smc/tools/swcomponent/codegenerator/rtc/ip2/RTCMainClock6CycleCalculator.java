/*
 * Turns the ICLK and main clock frequencies from the option source into a wait count covering six
 * main clock cycles, returned as at least four uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class RTCMainClock6CycleCalculator extends AbstractTagValueCalculator
{

    @Override
    public String getValue()
    {
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        Double iclk = (Double) optionSource.getInputSocket(RTC2Constants.ICLK).getValue();
        iclk /= 1000000;
        Double mainclk = (Double) optionSource.getInputSocket(RTC2Constants.CACMCLK).getValue();
        // Only a positive main clock is used; a null or zero value falls back to 8 MHz.
        if(mainclk != null && Double.compare(mainclk, 0) > 0)
        {
            mainclk /= 1000000;
        }
        else
        {
            mainclk = 8.0;//MHz
        }
        double waitTime = (double) 6 / mainclk;
        // With ICLK 120 MHz and main clock 12 MHz, the wait is 6/12 = 0.5 µs, and
        // ceil((120*0.5+1)/5) = ceil(12.2) = 13, which formats as "000D".
        int waitCount = (int) Math.ceil((iclk * waitTime + 1) / 5);
        return String.format("%04X", waitCount);
    }

}
