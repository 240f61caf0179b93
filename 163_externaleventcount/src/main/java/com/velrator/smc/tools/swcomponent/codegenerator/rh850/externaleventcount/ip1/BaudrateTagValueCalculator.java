/*
 * Produces the Bauevalue tag text for code generation. It reads the Bauevalue item of the
 * allocatable that owns the tag and renders the item as hexadecimal.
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
public class BaudrateTagValueCalculator extends AbstractTagValueCalculator
{

    /**
     * {@inheritDoc}
     */

    public String getValue()
    {
        final IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe()
            .getAdapter(IAllocatableOptionSource.class);
        final IOption optIntervalValue = source.getOption(IP1Constants.OPTION_BAUEVALUE);
        final IDynamicItem itemIntervalValue = (IDynamicItem)optIntervalValue.getItem(IP1Constants.OPTION_BAUEVALUE);
        // Gives at least two uppercase hex digits padded with zero, so 10 gives 0A and 255 gives
        // FF. %02X only sets a minimum width, so 256 gives 100.
        return String.format(Locale.ENGLISH, "%02X", Long.valueOf(itemIntervalValue.getValue()));
    }
}
