/*
 * Produces a tag value by formatting the transfer clock option's "input" item value as uppercase
 * hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G22IICABaudrateWlTagValue extends AbstractTagValueCalculator
{
    public String getValue()
    {
        IAllocatableOptionSource optionSource = this.getTag().getPeers().getAllocatalbe()
            .getAdapter(IAllocatableOptionSource.class);
        IOption option = optionSource.getOption("transferClock");
        // The cast assumes the item is an IDynamicItem; any other item type throws
        // ClassCastException.
        IDynamicItem item = (IDynamicItem) option.getItem("input");

        // A value of 10 gives "0A". Values above 0xFF keep all their digits.
        return String.format(Locale.ENGLISH, "%02X", item.getValue());
    }
}
