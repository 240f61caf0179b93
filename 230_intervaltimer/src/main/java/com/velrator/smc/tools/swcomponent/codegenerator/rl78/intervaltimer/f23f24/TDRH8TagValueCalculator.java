/*
 * Produces the tag value for the high 8-bit interval. It reads the intervalValueTextH item of the
 * IntervalValueH option from the tag's allocatable and formats it as uppercase hexadecimal with at
 * least two digits, so 200 gives C8 and the 8-bit-mode default of 8 gives 08.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRH8TagValueCalculator extends AbstractTagValueCalculator{
    @Override
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optIntervalValue = source.getOption("IntervalValueH");
        IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("intervalValueTextH");
        // The width is only a minimum, not a clip: 256 becomes 100.
        return String.format(Locale.ENGLISH, "%02X", Long.valueOf(itemIntervalValue.getValue()));
    }
}
