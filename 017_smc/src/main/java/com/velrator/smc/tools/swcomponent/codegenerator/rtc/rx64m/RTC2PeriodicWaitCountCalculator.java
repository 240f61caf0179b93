/*
 * Computes the periodic-interrupt wait count and returns it as a tag value. It reads the selected
 * period from the prdInterval option and the iclk input socket of the same allocatable. It returns
 * the count as eight uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * This calculator is used to calculate the periodic interrupt wait count tag value.
 */
public class RTC2PeriodicWaitCountCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        IAllocatableOptionSource optionSource = getTag()
                .getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        
        // Both parts default to 1.0, so an id that splits into zero or more than two pieces is
        // treated as a one-unit interval.
        double prefixNum = 1.0;
        double suffixNum = 1.0;
        if (optionSource.getOption("prdInterval").getId()
                .equals("prdInterval")) {
            String itemId = optionSource.getOption("prdInterval")
                    .getSelection().getId();
            // The selected item id is split on the text Second. For example, an id like 1Second4
            // splits into 1 and 4, and the interval becomes 1/4 = 0.25. An id like 2Second splits
            // into just 2 because trailing empty strings are dropped, which gives 2/1. A piece
            // that is not a number makes parseDouble throw NumberFormatException, and nothing here
            // catches it.
            String[] segments = itemId.split("Second");
            if (segments.length == 2) {
                prefixNum = Double.parseDouble(segments[0]);
                suffixNum = Double.parseDouble(segments[1]);
            }
            if (segments.length == 1) {
                prefixNum = Double.parseDouble(segments[0]);
            }
        }
        // If the socket value is null, unboxing it in the formula below throws
        // NullPointerException.
        Double iclk = (Double) optionSource.getInputSocket("iclk").getValue();
        // Wait count = ceil((2 * interval * iclk + 1) / 5)
        int rtcWaitCount = (int) Math.ceil((2.0 * (prefixNum / suffixNum) * iclk + 1.0) / 5.0);
        
        // For example, an interval of 0.5 with iclk 32 gives ceil((2*0.5*32+1)/5) = ceil(6.6) = 7,
        // which is formatted as 00000007.
        return String.format(Locale.ENGLISH, "%08X", rtcWaitCount);
    }
}
