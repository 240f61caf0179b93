/*
 * Turns the decimal text of item intervalValueTextL, under option IntervalValueL, into an
 * uppercase hexadecimal tag value at least two digits wide. The text comes from the option source
 * of the tag's allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRL8TagValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optIntervalValue =  source.getOption("IntervalValueL");
        IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("intervalValueTextL");
        // For example, "200" parses to 200 and prints as "C8". A blank or non-numeric value throws
        // NumberFormatException.
        return String.format(Locale.ENGLISH,"%02X",Long.valueOf(itemIntervalValue.getValue()));
    }

}
