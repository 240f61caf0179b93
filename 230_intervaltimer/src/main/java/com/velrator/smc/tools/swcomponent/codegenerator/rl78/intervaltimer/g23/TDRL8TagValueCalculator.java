/*
 * Produces the tag text for the low 8-bit interval value by reading the user's entry from the
 * allocatable's IntervalValueL option and rendering it as upper-case hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRL8TagValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption optIntervalValue = source.getOption("IntervalValueL");
        IDynamicItem itemIntervalValue = (IDynamicItem)optIntervalValue.getItem("intervalValueTextL");
        // Decimal text is parsed as a long, so a non-numeric entry throws, and the result is
        // padded to at least two hex digits without truncation: "5" gives "05" and "255" gives
        // "FF".
        return String.format(Locale.ENGLISH, "%02X", Long.valueOf(itemIntervalValue.getValue()));
    }

}
