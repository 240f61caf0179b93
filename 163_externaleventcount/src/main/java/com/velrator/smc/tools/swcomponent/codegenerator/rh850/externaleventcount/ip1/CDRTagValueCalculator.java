/*
 * Produces the IntervalValue tag text as zero-padded uppercase hexadecimal, with the width chosen
 * by the kind of allocatable that owns the tag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * <p>
 * Ip1Tagvalue值计算类
 * </p>
 *
 */
public class CDRTagValueCalculator extends AbstractTagValueCalculator
{


    /**
     * {@inheritDoc}
     */
    public String getValue() {
        final IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        final IOption optIntervalValue = source.getOption(IP1Constants.OPTION_INTERVALVALUE);
        final IDynamicItem itemIntervalValue = (IDynamicItem)optIntervalValue.getItem(IP1Constants.OPTION_INTERVALVALUE);
        // Allocatable ids containing TAUJ get eight digits and all others get four, so 999 becomes
        // 000003E7 or 03E7. These widths are minimums, so larger values still print in full.
        if (this.getTag().getPeers().getAllocatalbe().getId().contains("TAUJ")) {
            return  String.format(Locale.ENGLISH, "%08X", Long.valueOf(itemIntervalValue.getValue()));
         }
        else {
             return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemIntervalValue.getValue()));
         }

    }
}
