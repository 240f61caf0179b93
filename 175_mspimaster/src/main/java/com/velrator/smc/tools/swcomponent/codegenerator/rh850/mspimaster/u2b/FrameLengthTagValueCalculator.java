/*
 * Returns the frame length as four-digit hexadecimal text. The value is a fixed 32 when the
 * SafeSpiFunction option exists and its DisableItem is not active. Otherwise it is the value of
 * the "frame" item of the "length" option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class FrameLengthTagValueCalculator extends AbstractTagValueCalculator{
    
    @Override
    public String getValue()
    {
        IAllocatableOptionSource allocator = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class); 
        IOption optFrameLength = allocator.getOption("length");
        IOption optsafemspi = allocator.getOption("SafeSpiFunction");
        
        // A null SafeSpiFunction option skips the fixed value, just as an active DisableItem does.
        if ((optsafemspi != null) && (!optsafemspi.isActive("DisableItem"))) {
            
            // The fixed 32 formats as "0020".
            String framelength = String.format(Locale.ENGLISH, "%04X", 32);
            
            return framelength; 
        }
        
        IDynamicItem itemValue = (IDynamicItem) optFrameLength.getItem("frame");
        
        // The value is padded with zeros to at least four uppercase hex digits, so 24 gives "0018"
        // and 8 gives "0008".
        String framelength = String.format(Locale.ENGLISH, "%04X", itemValue.getValue());
    
        return framelength;
    }
}
