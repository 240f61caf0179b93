/*
 * Produces the rising-edge filter parameter tag text. getValue adapts the tag's allocatable to its
 * option source, reads the "input" item of the risingFilterPara option and formats that value as
 * zero-padded uppercase hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class FilterRisingParameterTag extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        final IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

        final IOption optAddress = optionSource.getOption(IP1Constants.OPTION_RISINGFILTERPARA);
        final IDynamicItem itemValue = (IDynamicItem) optAddress.getItem("input");

        // The value is padded to eight hex digits, so 10 gives "0000000A". Wider values print more
        // digits.
        return String.format(Locale.ENGLISH, "%08X", Long.valueOf(itemValue.getValue()));
    }

}
