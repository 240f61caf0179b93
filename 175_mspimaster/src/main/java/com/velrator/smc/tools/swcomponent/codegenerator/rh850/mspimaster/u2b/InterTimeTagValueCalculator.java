/*
 * Reads the "inter" item of the "intertime" option on the tag's allocatable peer and returns its
 * value as hexadecimal text for code generation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class InterTimeTagValueCalculator extends AbstractTagValueCalculator{
    
    @Override
    public String getValue()
    {
        IAllocatableOptionSource allocator = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class); 
        IOption optIntervalValue = allocator.getOption("intertime");
        
        IDynamicItem itemValue = (IDynamicItem) optIntervalValue.getItem("inter");
        
        // The value is padded with zeros to at least four uppercase hex digits, so 255 gives
        // "00FF". Values above 0xFFFF keep all of their digits.
        String intertimereg = String.format(Locale.ENGLISH, "%04X", itemValue.getValue());
    
        return intertimereg;
    }
}
