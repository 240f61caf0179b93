/*
 * Turns the decimal text of item intervalValueText16bits, under option IntervalValue16bits, into
 * an uppercase hexadecimal tag value at least four digits wide. The text comes from the option
 * source of the tag's allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRTagValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optIntervalValue = source.getOption("IntervalValue16bits");
        IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("intervalValueText16bits");
        // For example, "1000" becomes "03E8". Values above 65535 just widen the string, since %04X
        // only pads and never truncates.
        return String.format(Locale.ENGLISH,"%04X",Long.valueOf(itemIntervalValue.getValue()));
    }

}
