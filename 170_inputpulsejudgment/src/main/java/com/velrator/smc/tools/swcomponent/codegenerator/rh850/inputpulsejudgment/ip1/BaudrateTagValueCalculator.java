/*
 * Formats the channel's Bauevalue setting as a tag value. It goes from the tag's peers to their
 * allocatable, adapts that to its option source, and reads the dynamic Bauevalue item. It then
 * returns the item's value as uppercase hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class BaudrateTagValueCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption optIntervalValue = source.getOption(IP1Constants.OPTION_BAUEVALUE);
        IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem(IP1Constants.ITEM_BAUEVALUE);
        // %02X pads to at least two digits but never truncates: 10 gives "0A" and 300 gives "12C".
        // Locale.ENGLISH keeps the digits the same under any default locale.
        return String.format(Locale.ENGLISH, "%02X", Long.valueOf(itemIntervalValue.getValue()));
    }

}
