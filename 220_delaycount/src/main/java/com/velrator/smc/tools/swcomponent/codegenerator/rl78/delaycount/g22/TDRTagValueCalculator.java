/*
 * Formats the CountValue item as the timer data tag value, taking the output width from the
 * ModeSetting option of the same allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Count value from the CountValue option, as 2 hex digits when the mode
 * setting selects the lower 8 bits, otherwise as 4 hex digits.
 *
 */
public class TDRTagValueCalculator extends AbstractTagValueCalculator {
    
    public String getValue() {
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optOperationMode = optionSource.getOption("ModeSetting");
        IOption optIntervalValue = optionSource.getOption("CountValue");
        // The cast requires the CountValue item to be an IDynamicItem; its value is converted with
        // Long.valueOf before formatting.
        IDynamicItem itemCntVal = (IDynamicItem) optIntervalValue.getItem("CountValue");
        // A missing ModeSetting option falls through to four digits. Value 200 prints "C8" when
        // low8bits is active and "00C8" otherwise, and the widths are minimums, so 300 with
        // low8bits still prints "12C".
        if ((optOperationMode != null) && optOperationMode.isActive("low8bits")) {
            return String.format(Locale.ENGLISH,"%02X",Long.valueOf(itemCntVal.getValue()));
        }
        return String.format(Locale.ENGLISH,"%04X",Long.valueOf(itemCntVal.getValue()));
    }
    
}
