/*
 * Computes the 64Hz wait count from the allocatable's iclk input socket and returns it as eight
 * uppercase hex digits. It uses no option values.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * This calculator is used to calculate the 64Hz wait count tag value.
 */
public class RTC64HzWaitTwiceCountCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        IAllocatableOptionSource optionSource = getTag()
                .getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        
        Double iclk = (Double) optionSource.getInputSocket("iclk").getValue();
        // Wait count = ceil((2 * iclk / 64 + 1) / 5)
        int rtc64HzWaitTwiceCount = (int) Math.ceil((2.0 * iclk * 1.0 / 64.0 + 1.0) / 5.0);        
        // For example, iclk 640 gives ceil((2*640/64+1)/5) = ceil(21/5) = ceil(4.2) = 5, which is
        // returned as 00000005. A null iclk throws NullPointerException when it is unboxed.
        return String.format(Locale.ENGLISH, "%08X", rtc64HzWaitTwiceCount);
    }
}
