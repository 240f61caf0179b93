/*
 * Computes the same wait count as the main clock calculator, but for six sub clock cycles: CACSCLK
 * is read in Hz and falls back to 32.768 kHz when it is null or not positive.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class RTCSubClock6CycleCalculator extends AbstractTagValueCalculator
{

    @Override
    public String getValue()
    {
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        Double iclk = (Double) optionSource.getInputSocket(RTC2Constants.ICLK).getValue();
        iclk /= 1000000;
        Double subclk = (Double) optionSource.getInputSocket(RTC2Constants.CACSCLK).getValue();
        if(subclk != null && Double.compare(subclk, 0) > 0)
        {
            subclk /= 1000;
        }
        else
        {
            subclk = 32.768;//kHz
        }
        // 6000 divided by kHz gives microseconds. With ICLK 120 MHz and 32.768 kHz, the wait is
        // about 183.105 µs, and ceil((120*183.105+1)/5) = 4395, which formats as "112B".
        double waitTime = (double) 6000 / subclk;
        int waitCount = (int) Math.ceil((iclk * waitTime + 1) / 5);
        return String.format("%04X", waitCount);
    }

}
