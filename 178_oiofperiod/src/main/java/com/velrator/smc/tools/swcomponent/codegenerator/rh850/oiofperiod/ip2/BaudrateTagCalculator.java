/*
 * Produces the baudrate tag text by reading the baud value item from the allocatable's option
 * source and printing it in hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * This class defines how to calculate value of tag baudrate
 */
public class BaudrateTagCalculator extends AbstractTagValueCalculator {
    /**
	 * {@inheritDoc}
	 */
    @Override
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers()
                .getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption optBaudrate = source.getOption(IP2Constants.OPTION_BAUDRATE);
        IDynamicItem itemBaudrate = (IDynamicItem) optBaudrate
                .getItem(IP2Constants.ITEM_BAUDVALUE);
        // The %02X format needs an integral value and pads it to at least two uppercase hex
        // digits, so 9 gives "09" and 255 gives "FF".
        String baudrateStr = String.format(Locale.ENGLISH, "%02X",
                itemBaudrate.getValue());
        return baudrateStr;
    }
}
