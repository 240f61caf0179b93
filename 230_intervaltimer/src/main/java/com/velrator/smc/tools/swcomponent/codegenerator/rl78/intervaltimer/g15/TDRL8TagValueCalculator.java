/*
 * Produces a hex string for a code-generation tag from the 'intervalValueTextL' item of the
 * 'IntervalValueL' option, read through the option source adapted from the tag's allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRL8TagValueCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);
        IOption optIntervalValue = optionSource.getOption("IntervalValueL");
        IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("intervalValueTextL");
        // Long.valueOf throws NumberFormatException on text that is not a decimal long. %02X only
        // sets a minimum width, so 10 gives "0A" and 4095 gives "FFF", with nothing cut off.
        return String.format(Locale.ENGLISH, "%02X", Long.valueOf(itemIntervalValue.getValue()));
    }

}
