/*
 * Produces a tag value from the calculator attached to the transfer clock input item. The
 * calculator's getRegisterDhValue is formatted as at least two uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.IICABaudrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G22IICABaudrateWhTagValue extends AbstractTagValueCalculator
{
    public String getValue()
    {
        IAllocatableOptionSource optionSource = this.getTag().getPeers().getAllocatalbe()
            .getAdapter(IAllocatableOptionSource.class);
        IItem item = optionSource.getOption("transferClock").getItem("input");
        // The cast requires the item's calculator adapter to be an IICABaudrateValueCalculator;
        // any other type throws ClassCastException.
        IICABaudrateValueCalculator valueCalculator = (IICABaudrateValueCalculator) item
            .getAdapter(IItemValueCalculator.class);

        // Only getRegisterDhValue is used here, whereas G22IICABaudrateWlTagValue formats the
        // item's own value. A value of 12 gives "0C".
        return String.format(Locale.ENGLISH, "%02X", valueCalculator.getRegisterDhValue());
    }
}
