/*
 * Formats the selected value of the sampleHoldSampleTime option as upper-case hex padded to four
 * digits, so a selection of 13 gives "000D". Returns null when the option is absent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class HoldSampleTimeTagCalculator extends AbstractTagValueCalculator {

    /**
     * Returns the selected sample-and-hold sample time as a 4-digit hex string.
     * @return String value
     */
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption optHoldSampleTime = source.getOption("sampleHoldSampleTime");

        if (optHoldSampleTime != null) {
            // %04X sets only a minimum width, so values above 0xFFFF print more than four digits.
            return String.format(Locale.ENGLISH, "%04X", Long.valueOf(optHoldSampleTime.getSelection().getValue()));
        }
        return null;
    }
}
