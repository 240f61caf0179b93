/*
 * Supplies the window open start count tag: it reaches the allocatable of the tag's peers, adapts
 * it to an option source, and reads the WinOpenStartCountValue item of the WinOpenStartCount
 * option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * This class generates the window open start count tag value as a
 * four-digit hexadecimal string.
 */
public class StartCountTagCalculator extends AbstractTagValueCalculator {
    @Override
    public String getValue() {
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption optStartCount = optionSource
                .getOption(IP2Constants.OPTION_WINDOWS_OPEN_START);
        IDynamicItem itemStartCount = (IDynamicItem) optStartCount
                .getItem(IP2Constants.ITEM_WINDOWS_OPEN_START);
        // The width is a minimum, not a limit: 15 gives "000F", while 65536 gives "10000".
        return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemStartCount.getValue()));
    }
}
