/*
 * Supplies the divider counter value to generated code: it finds the option with ID deviderValue
 * on the allocatable's option source, takes that option's dynamic item of the same ID and formats
 * its value in hexadecimal.
 */
package com.velrator.smc.tools.swc.cg.riscv.divider.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Calculator for the divider counter value as a four-digit hexadecimal string.
 */

public class TDRTagValueCalculator extends AbstractTagValueCalculator
{
    @Override
    public String getValue()
    {
        IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption optIntervalValue = source.getOption(IP1Constants.OPTION_DEVIDER_VALUE);
        IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem(IP1Constants.OPTION_DEVIDER_VALUE);

        // %04X pads to at least four uppercase digits, so an integer 1000 gives 03E8, and 70000
        // gives 11170 with no truncation.
        return String.format(Locale.ENGLISH, "%04X", itemIntervalValue.getValue());
    }

}
