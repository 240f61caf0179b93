package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.ip1.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * define the BRR tag value calculator to fetch the value in corresponding BRR value.
 */
public class C1MBrrTagCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        // get the allocator of this component.
        IAllocatableOptionSource options = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        // get the bit rate calculator
        DynamicItem brrItem = (DynamicItem) options.getOption("Bitrate").getItem("FreeValue");
        // The cast holds only while the "FreeValue" item keeps a BitrateValueCalculator subclass,
        // which C1MSCI3SynMode installs.
        BitrateValueCalculator calculator = (BitrateValueCalculator) brrItem.getAdapter(IItemValueCalculator.class);
        // The value is written as at least two uppercase hex digits, so 10 gives "0A". The English
        // locale keeps the output independent of the default locale.
        String strValue = String.format(Locale.ENGLISH, "%02X", calculator.getBRRValue());
        return strValue;
    }

}
