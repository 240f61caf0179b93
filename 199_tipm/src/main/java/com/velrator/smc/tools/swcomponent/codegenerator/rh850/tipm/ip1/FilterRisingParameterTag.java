/*
 * Produces the rising filter parameter tag value from the input dynamic item of the
 * risingFilterPara option. The option is reached through the option source adapter of the
 * allocatable that owns this tag's peers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tipm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * To handle Filter rising parameter.
 * 
 *
 */
public class FilterRisingParameterTag extends AbstractTagValueCalculator{

    @Override
    public String getValue() {
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption option = optionSource.getOption(IP1Constants.OPTION_RISINGFILTERPARA);
        IDynamicItem item = (IDynamicItem)option.getItem(IP1Constants.ITEM_INPUT);
        // The output has at least eight upper-case hex digits, so 10 gives 0000000A and 4096 gives
        // 00001000.
        return String.format( Locale.ENGLISH, "%08X", Long.valueOf(item.getValue()));
    }

}
