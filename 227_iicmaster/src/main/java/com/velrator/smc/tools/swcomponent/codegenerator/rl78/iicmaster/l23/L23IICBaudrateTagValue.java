/*
 * Produces the baud-rate register tag as a four-digit upper-case hex string, built from the
 * "input" dynamic item of the transferRate option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class L23IICBaudrateTagValue extends AbstractTagValueCalculator
{

    public String getValue()
    {
        IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optBaudrateValue = source.getOption("transferRate");
        IDynamicItem itemBaudrateValue = (IDynamicItem)optBaudrateValue.getItem("input");
        
        // The value is shifted left by 9 bits before it is formatted; for example, 2 becomes 2<<9
        // = 0x400, printed as "0400".
        return String.format(Locale.ENGLISH, "%04X", itemBaudrateValue.getValue()<<9);
    }
}
