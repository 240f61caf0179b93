/*
 * Produces the capture counter tag text. getValue adapts the tag's allocatable to its option
 * source, reads the inputValue item of the captureCounter option and formats that value as
 * zero-padded uppercase hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ClockCountTag extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        final IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

        final IOption optAddress = optionSource.getOption(IP1Constants.OPTION_CAPTURECOUNTER);
        final IDynamicItem itemValue = (IDynamicItem) optAddress.getItem(IP1Constants.ITEM_CAPTURECOUNTER_VALUE);

        // %08X pads to eight digits, so 255 becomes "000000FF". Values above 0xFFFFFFFF print more
        // than eight digits.
        return String.format(Locale.ENGLISH, "%08X", Long.valueOf(itemValue.getValue()));
    }

}
