/*
 * Formats the channel's count value as a hexadecimal TDR value. It uses two digits when the mode
 * option has "low8bits" active and four digits otherwise.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * This class used to calculate the value of tag TDR.
 * 
 */
public class TDRTagValueCalculator extends AbstractTagValueCalculator {

    /**
     * Get TDR tag value.
     */
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optOperationMode = source.getOption("ModeSetting");
        IOption optIntervalValue = source.getOption("CountValue");
        IDynamicItem itemCntVal = (IDynamicItem)optIntervalValue.getItem("CountValue");
        // If the ModeSetting option is absent and null comes back, the four-digit form is used.
        if(optOperationMode != null && optOperationMode.isActive("low8bits"))
        {
            // For example, a count value of 200 gives "C8". %02X only pads, so values above 255
            // still print in full.
            return String.format(Locale.ENGLISH, "%02X", Long.valueOf(itemCntVal.getValue()));
        }

        return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemCntVal.getValue()));
    }
}
