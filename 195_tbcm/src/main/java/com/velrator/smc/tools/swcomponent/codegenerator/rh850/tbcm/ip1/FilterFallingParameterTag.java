/*
 * Produces the falling filter parameter tag text. It follows the same lookup path as the rising
 * and CNTS tags, through the tag's peers to the allocatable's option source, but reads the
 * fallingFilterPara option's input item and returns it as zero-padded hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class FilterFallingParameterTag extends AbstractTagValueCalculator {

    /**
     * Returns the falling filter parameter as 8-digit hex.
     */
    public String getValue() {
        IAllocatableOptionSource option = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);

        IOption eventOption = option.getOption(IP1Constants.OPTION_FALLINGFILTERPARA);

        // The input item has to be an IDynamicItem, otherwise the cast fails. With %08X a value of
        // 4660 is written as 00001234.
        IDynamicItem input = (IDynamicItem) eventOption.getItem(IP1Constants.ITEM_INPUT);

        // format as 8-digit hex
        String value = String.format(Locale.ENGLISH, "%08X", Long.valueOf(input.getValue())); //$NON-NLS-1$

        return value;
    }

}
