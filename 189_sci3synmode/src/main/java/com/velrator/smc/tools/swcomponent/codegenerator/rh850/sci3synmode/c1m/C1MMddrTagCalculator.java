package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.ip1.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * define the Mddr tag value calculator to fetch the value in corresponding mddr value.
 */
public class C1MMddrTagCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        // get the allocator of this component.
        IAllocatableOptionSource options = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        // get the bit rate calculator
        DynamicItem brrItem = (DynamicItem) options.getOption("Bitrate").getItem("FreeValue");
        // The value is written as at least two uppercase hex digits, so 5 gives "05".
        BitrateValueCalculator calculator = (BitrateValueCalculator) brrItem.getAdapter(IItemValueCalculator.class);
        String strValue = String.format("%02X", calculator.getMDDRValue());
        return strValue;
    }
}
