/*
 * Reads the "idle" item of the "idletime" option on the tag's allocatable peer and returns its
 * value as hexadecimal text for code generation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class IdleTimeTagValueCalculator extends AbstractTagValueCalculator{
    
    @Override
    public String getValue()
    {
        IAllocatableOptionSource allocator = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class); 
        IOption optIntervalValue = allocator.getOption("idletime");
        
        IDynamicItem itemValue = (IDynamicItem) optIntervalValue.getItem("idle");
        
        // The value is padded with zeros to at least four uppercase hex digits, so 10 gives
        // "000A". Values above 0xFFFF keep all of their digits.
        String idletimereg = String.format(Locale.ENGLISH, "%04X", itemValue.getValue());
    
        return idletimereg;
    }
}
