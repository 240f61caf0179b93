/*
 * Produces a tag value for code generation by writing the Bauevalue item of the same allocatable
 * as uppercase hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Tag value calculator for the baud value.
 *
 */

public class BaudrateTagValueCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        IAllocatableOptionSource peers = this.getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);

        IOption optIntervalValue = peers.getOption(IP2Constants.OPTION_BAUEVALUE);
        // Neither the option nor the item is null-checked, and the cast requires the Bauevalue
        // item to be dynamic.
        IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem(IP2Constants.ITEM_BAUEVALUE);

        // %02X pads to at least two digits, and Locale.ENGLISH keeps the output independent of the
        // default locale. A value of 10 becomes 0A and a value of 300 becomes 12C.
        return String.format(Locale.ENGLISH, "%02X", itemIntervalValue.getValue());
    }

}
