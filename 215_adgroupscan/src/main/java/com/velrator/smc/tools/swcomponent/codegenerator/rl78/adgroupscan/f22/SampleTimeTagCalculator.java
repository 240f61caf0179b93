package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
  * Sample time tag calculator.
  */
public class SampleTimeTagCalculator extends AbstractTagValueCalculator {

    /**
     * Returns the selected sample time of the tag's option as a 2-digit hex string.
     * @return String value
     */
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        // The option id is the tag id itself, so each sample time tag reads its own channel's
        // option. Returns null if no such option exists.
        IOption optSampleTime = source.getOption(getTag().getId());

        if (optSampleTime != null) {
            // The decimal selection value becomes uppercase hex padded to 2 digits: "7" gives "07"
            // and "255" gives "FF". Values above 255 produce more digits.
            return String.format(Locale.ENGLISH, "%02X", Long.valueOf(optSampleTime.getSelection().getValue()));
        }
        return null;
    }
}
