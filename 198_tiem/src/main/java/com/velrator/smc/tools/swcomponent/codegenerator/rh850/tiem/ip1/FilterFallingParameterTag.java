/*
 * Builds the tag text for the falling filter parameter. It adapts the tag's allocatable to
 * IAllocatableOptionSource, fetches the OPTION_FALLINGFILTERPARA option and its ITEM_INPUT item,
 * and returns the item's value as hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tiem.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class FilterFallingParameterTag extends AbstractTagValueCalculator {
    public String getValue() {
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption option = optionSource.getOption(IP1Constants.OPTION_FALLINGFILTERPARA);
        IDynamicItem timin = (IDynamicItem) option.getItem(IP1Constants.ITEM_INPUT);
        // Zero-pads to at least eight upper-case hex digits, so 255 gives 000000FF; Locale.ENGLISH
        // keeps the output independent of the default locale.
        return String.format(Locale.ENGLISH, "%08X", Long.valueOf(timin.getValue()));
    }

}
