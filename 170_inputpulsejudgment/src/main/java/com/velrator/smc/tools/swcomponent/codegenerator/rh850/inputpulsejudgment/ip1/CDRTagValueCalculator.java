/*
 * Formats the channel's IntervalValue setting as a tag value, in uppercase hexadecimal. It reads
 * the dynamic IntervalValue item through the option source of the tag's allocatable. The digit
 * width depends on whether the allocatable id names a TAUJ channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class CDRTagValueCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption optIntervalValue = source.getOption(IP1Constants.OPTION_INTERVALVALUE);
        IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem(IP1Constants.ITEM_INTERVALVALUE);
        // TAUJ ids get at least eight hex digits and all other ids at least four: 1000 gives
        // "000003E8" on a TAUJ channel and "03E8" on any other. Larger values grow past the width
        // rather than being cut.
        if (getTag().getPeers().getAllocatalbe().getId().contains("TAUJ")) {
            return String.format(Locale.ENGLISH, "%08X", Long.valueOf(itemIntervalValue.getValue()));
        } else {
            return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemIntervalValue.getValue()));
        }
    }

}
