/*
 * Emits the IntervalValue item of the allocatable's options as an uppercase hexadecimal tag of at
 * least 4 digits, formatted with Locale.ENGLISH. For example, 31999 becomes "7CFF", and values
 * above 0xFFFF print more digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class PulsecycleTagValueCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        IAllocatableOptionSource source =
                getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optIntervalValue = source.getOption(IP1Constants.OPTION_INTERALVALUE);
        // The item is cast to IDynamicItem, so the IntervalValue item must be one.
        IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem(IP1Constants.ITEM_INTERALVALUE);
        return String.format(Locale.ENGLISH, "%04X", itemIntervalValue.getValue());
    }
}
