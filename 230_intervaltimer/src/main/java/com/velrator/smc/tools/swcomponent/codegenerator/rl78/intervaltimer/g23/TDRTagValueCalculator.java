/*
 * Produces the tag text for the 16-bit interval value by reading the user's entry from the
 * allocatable's IntervalValue16bits option and rendering it as upper-case hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRTagValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption optIntervalValue = source.getOption("IntervalValue16bits");
        IDynamicItem itemIntervalValue = (IDynamicItem)optIntervalValue.getItem("intervalValueText16bits");
        // Decimal text is parsed as a long and padded to at least four hex digits, so "1000" gives
        // "03E8", and Locale.ENGLISH keeps the output digits plain ASCII whatever the default
        // locale.
        return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemIntervalValue.getValue()));
    }

}
