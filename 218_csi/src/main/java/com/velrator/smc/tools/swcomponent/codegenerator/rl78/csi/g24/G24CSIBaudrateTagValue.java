/*
 * Builds the baud rate tag text by reading the BaudrateValue dynamic item from the Bitrate option
 * and formatting it as a hexadecimal register value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * create the baudrate tag
 *
 */
public class G24CSIBaudrateTagValue extends AbstractTagValueCalculator {

    /**
     * create the Baudrate value
     */
    public String getValue() {
        IAllocatableOptionSource source = getTag()
                .getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption optBaudrateValue = source.getOption("Bitrate");
        IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue
                .getItem("BaudrateValue");
        // The value is shifted left by 9 bits and printed as at least four uppercase hex digits in
        // the English locale; for example 7 becomes 3584, written 0E00.
        return String.format(Locale.ENGLISH, "%04X", itemBaudrateValue
                .getValue() << 9);
    }
}
