/*
 * Builds the interval tag from the value of the IntervalValue item found on the allocatable's
 * option source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The interval value tag calculator for the IP2.
 * <p>
 * The interval value is written as a four-digit hexadecimal number.
 *
 */
public class PulsecycleTagValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        IAllocatableOptionSource source =
                (this.getTag().getPeers()
                        .getAllocatalbe()
                        .getAdapter(IAllocatableOptionSource.class));
        IOption optIntervalValue =
                source.getOption(IP2Constants.OPTION_INTERALVALUE);
        IDynamicItem itemIntervalValue =
                (IDynamicItem) optIntervalValue.getItem(IP2Constants.ITEM_INTERALVALUE);
        // 31999 gives 7CFF and 255 gives 00FF; values above 0xFFFF produce more digits, and
        // Locale.ENGLISH keeps the output independent of the default locale.
        return String.format(Locale.ENGLISH, "%04X",
                Long.valueOf(itemIntervalValue.getValue()));
    }
}
