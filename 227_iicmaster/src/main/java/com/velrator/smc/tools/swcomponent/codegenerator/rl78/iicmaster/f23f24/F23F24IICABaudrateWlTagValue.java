/*
 * Produces a baud rate tag value directly from the transferClock option's input item, formatted as
 * at least two upper-case hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F23F24IICABaudrateWlTagValue extends AbstractTagValueCalculator {

    public String getValue() {

        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        
        IOption optBaudrateValue = source.getOption("transferClock");
        // The input item is cast to IDynamicItem, so it must be a dynamic item.
        IDynamicItem itemBaudrateValue = (IDynamicItem)optBaudrateValue.getItem("input");
        
        // A value of 200 formats as "C8".
        return String.format(Locale.ENGLISH, "%02X",itemBaudrateValue.getValue());
                
    }

}
