/*
 * Produces a tag value from the transfer rate "input" item, shifted left by 9 bits and formatted
 * as at least four uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G22IICBaudrateTagValue extends AbstractTagValueCalculator
{
    public String getValue()
    {
        IAllocatableOptionSource optionSource = this.getTag().getPeers().getAllocatalbe()
            .getAdapter(IAllocatableOptionSource.class);
        IOption option = optionSource.getOption("transferRate");
        IDynamicItem item = (IDynamicItem) option.getItem("input");

        // For example, an item value of 3 gives 3 << 9 = 0x600, printed "0600". The cast above
        // throws ClassCastException if the item is not an IDynamicItem.
        return String.format(Locale.ENGLISH, "%04X", item.getValue() << 9);
    }
}
