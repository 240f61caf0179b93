/*
 * Formats the CountValue dynamic item as the tag value: two hex digits when the low8bits item of
 * the ModeSetting option is active, four otherwise.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRTagValueCalculator extends AbstractTagValueCalculator{

    public String getValue() {
    	
        IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
                
        IOption optOperationMode = source.getOption("ModeSetting");
        IOption optIntervalValue = source.getOption("CountValue");
        IDynamicItem itemCntval = (IDynamicItem)optIntervalValue.getItem("CountValue");
        
        // ModeSetting may be absent, and then the four-digit form is used. A count of 100 gives
        // "64" in 8-bit mode and "0064" otherwise.
        if (optOperationMode != null && optOperationMode.isActive("low8bits")) {
            return String.format(Locale.ENGLISH, "%02X", itemCntval.getValue());
        } else {
            return String.format(Locale.ENGLISH, "%04X", itemCntval.getValue());
        }
        
    }

}
