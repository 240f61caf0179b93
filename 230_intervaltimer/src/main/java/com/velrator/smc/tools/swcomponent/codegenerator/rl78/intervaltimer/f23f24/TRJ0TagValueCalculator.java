/*
 * Produces the TRJ interval tag value with the same computation as TDRTagValueCalculator. It reads
 * intervalValueText16bits of IntervalValue16bits and pads the uppercase hexadecimal to four
 * digits, so 1000 gives 03E8.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TRJ0TagValueCalculator extends AbstractTagValueCalculator{
    @Override
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optIntervalValue = source.getOption("IntervalValue16bits");
        IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("intervalValueText16bits");
        // The width is only a minimum: 65536 yields 10000, which has five digits.
        return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemIntervalValue.getValue()));
    }
}
