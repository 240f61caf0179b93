/*
 * Reads the "hold" item of the "holdtime" option on the tag's allocatable peer and returns its
 * value as hexadecimal text for code generation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class HoldTimeTagValueCalculator extends AbstractTagValueCalculator{
    
    @Override
    public String getValue()
    {
        IAllocatableOptionSource allocator = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class); 
        IOption optIntervalValue = allocator.getOption("holdtime");
        
        IDynamicItem itemValue = (IDynamicItem) optIntervalValue.getItem("hold");
        
        // The value is padded with zeros to at least four uppercase hex digits, so 5 gives "0005".
        // Values above 0xFFFF keep all of their digits.
        String holdtimereg = String.format(Locale.ENGLISH, "%04X", itemValue.getValue());
    
        return holdtimereg;
    }
}
