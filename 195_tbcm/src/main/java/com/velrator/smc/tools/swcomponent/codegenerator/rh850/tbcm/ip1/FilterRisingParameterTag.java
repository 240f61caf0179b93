/*
 * Produces the rising filter parameter tag text. It adapts the tag's allocatable to an option
 * source, takes the input item of the risingFilterPara option and returns its value as at least
 * eight upper-case hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class FilterRisingParameterTag extends AbstractTagValueCalculator {

    /**
     * Returns the rising filter parameter as 8-digit hex.
     */
    public String getValue() {
        IAllocatableOptionSource option = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);

        IOption eventOption = option.getOption(IP1Constants.OPTION_RISINGFILTERPARA);

        // The cast to IDynamicItem is a precondition on the option's input item. A value of 10
        // becomes 0000000A, and values above 0xFFFFFFFF keep all their digits.
        IDynamicItem input = (IDynamicItem) eventOption.getItem(IP1Constants.ITEM_INPUT);

        // format as 8-digit hex
        String value = String.format(Locale.ENGLISH, "%08X", Long.valueOf(input.getValue())); //$NON-NLS-1$

        return value;
    }
}
