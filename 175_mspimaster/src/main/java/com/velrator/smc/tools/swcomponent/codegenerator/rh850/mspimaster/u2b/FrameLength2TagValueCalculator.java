/*
 * Returns the frame length as plain decimal text. The value is a fixed 32 when the SafeSpiFunction
 * option exists and its DisableItem is not active. Otherwise it is the value of the "frame" item
 * of the "length" option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class FrameLength2TagValueCalculator extends AbstractTagValueCalculator{
    
    @Override
    public String getValue()
    {
        IAllocatableOptionSource allocator = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class); 
        IOption optFrameLength = allocator.getOption("length");
        IOption optsafemspi = allocator.getOption("SafeSpiFunction");
        
        // A missing SafeSpiFunction option is treated the same as one whose DisableItem is active,
        // so the code falls through to the configured length.
        if ((optsafemspi != null) && (!optsafemspi.isActive("DisableItem"))) {
            
            // Formatting the constant with %d gives "32", which matches the form of the configured
            // branch below.
            String framelength = String.format(Locale.ENGLISH, "%d", 32);
            
            return framelength; 
        }
        
        IDynamicItem itemValue = (IDynamicItem) optFrameLength.getItem("frame");
        
        // The text is decimal with no padding, so 24 gives "24". The other frame length tag gives
        // the same number in four-digit hex.
        String framelength = String.format(Locale.ENGLISH, "%d", itemValue.getValue());
    
        return framelength;
    }
}
