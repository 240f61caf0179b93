/*
 * Reads the "frame" item of the "framecount" option on the tag's allocatable peer and returns its
 * value as hexadecimal text for code generation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class FrameCountTagValueCalculator extends AbstractTagValueCalculator{
    
    @Override
    public String getValue()
    {
        IAllocatableOptionSource allocator = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class); 
        IOption optIntervalValue = allocator.getOption("framecount");
        
        IDynamicItem itemValue = (IDynamicItem) optIntervalValue.getItem("frame");
        
        // The value is padded with zeros to at least four uppercase hex digits, so 16 gives "0010"
        // and 300 gives "012C".
        String framenumber = String.format(Locale.ENGLISH, "%04X", itemValue.getValue());
    
        return framenumber;
    }
}
