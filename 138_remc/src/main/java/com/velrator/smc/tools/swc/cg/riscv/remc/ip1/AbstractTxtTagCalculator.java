/*
 * Turns a tag into uppercase hex text. Subclasses split the tag id into an option id and an item
 * id; the value of that item is then read through the allocatable's IAllocatableOptionSource
 * adapter and formatted.
 */
package com.velrator.smc.tools.swc.cg.riscv.remc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public abstract class AbstractTxtTagCalculator extends AbstractTagValueCalculator
{
    private static final String DATA_PATTERN_REFIX = "Data";

    @Override
    public String getValue()
    {
        String optionId = getOptionId(getTag().getId());
        String itemId = getItemId(getTag().getId());
        // If either hook returns an empty id, the method returns null before it looks up any
        // option.
        if (optionId.isEmpty() || itemId.isEmpty()) {
            return null;
        }
        
        // Data patterns are written as 2 hex digits, the others as 4.
        IAllocatableOptionSource pageAssist = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optComparingValue = pageAssist.getOption(optionId);
        // The item must be an IDynamicItem; any other item type throws ClassCastException here.
        IDynamicItem itemComparingValue = (IDynamicItem) optComparingValue.getItem(itemId);
        if (itemId.startsWith(DATA_PATTERN_REFIX))
        {
            // The padding is a minimum width, so wider values are not cut. For a value of 10, a
            // "Data…" item gives "0A" and other items give "000A".
            return String.format(Locale.ENGLISH, "%02X", itemComparingValue.getValue());
        }
        return String.format(Locale.ENGLISH, "%04X", itemComparingValue.getValue());
    }
    
    protected abstract String getOptionId(String tagId);
    protected abstract String getItemId(String tagId);

}
