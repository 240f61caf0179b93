/*
 * Produces the code-generation tag value for the rising-edge filter parameter by reading that
 * option's input item from the tag's allocatable and printing it as eight-digit uppercase
 * hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class FilterRisingParameterTag extends AbstractTagValueCalculator {

    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption optAddress = source.getOption(IP1Constants.OPTION_RISINGFILTERPARA);
        IDynamicItem itemValue = (IDynamicItem) optAddress.getItem(IP1Constants.ITEM_INPUT);
        // The item text must parse as a decimal long, or Long.valueOf throws
        // NumberFormatException; for example 255 becomes 000000FF.
        return String.format(Locale.ENGLISH, "%08X", Long.valueOf(itemValue.getValue()));
    }

}
