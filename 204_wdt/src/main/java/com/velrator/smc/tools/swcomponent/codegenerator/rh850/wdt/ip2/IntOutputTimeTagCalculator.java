/*
 * Builds the interrupt output timing tag text by finding the IntOutputTiming option among the
 * options of the tag's peer allocatable and formatting its item value as uppercase hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class IntOutputTimeTagCalculator extends
        AbstractTagValueCalculator {
    @Override
    public String getValue() {
        IAllocatableOptionSource optionSource = 
            getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption optIntOutputTime = optionSource.getOption(IP2Constants.OPTION_INT_OUTPUT_TIMING);
        IDynamicItem itemIntOutputTime = 
            (IDynamicItem) optIntOutputTime.getItem(IP2Constants.ITEM_INT_OUTPUT_TIMING);
        // %04X pads to four digits but never truncates: 300 gives "012C", while 70000 gives
        // "11170".
        return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemIntOutputTime.getValue()));
    }
}
