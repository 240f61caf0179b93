/*
 * Produces a tag value by reading the "transferClock" option's "input" item directly as a dynamic
 * item and formatting its value as at least two uppercase hex digits. The Dh variant instead goes
 * through the item's value calculator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F22IICABaudrateWlTagValue extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption optBaudrateValue = source.getOption("transferClock");
        // The cast requires the "input" item to implement IDynamicItem, otherwise
        // ClassCastException is thrown.
        IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("input");
        return String.format(Locale.ENGLISH, "%02X", itemBaudrateValue.getValue());
    }
}
