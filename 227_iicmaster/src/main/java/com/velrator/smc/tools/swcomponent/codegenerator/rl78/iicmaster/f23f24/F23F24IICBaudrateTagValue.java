/*
 * Produces the transfer rate tag value from the transferRate option's dynamic input item, shifted
 * left by 9 bits and formatted as four hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F23F24IICBaudrateTagValue extends AbstractTagValueCalculator {

    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        
        IOption optBaudrateValue = source.getOption("transferRate");
        IDynamicItem itemBaudrateValue = (IDynamicItem)optBaudrateValue.getItem("input");
        
        // The shift moves the value up to start at bit 9: 3 << 9 = 1536, written "0600".
        return String.format(Locale.ENGLISH, "%04X",itemBaudrateValue.getValue() << 9);
    }

}
