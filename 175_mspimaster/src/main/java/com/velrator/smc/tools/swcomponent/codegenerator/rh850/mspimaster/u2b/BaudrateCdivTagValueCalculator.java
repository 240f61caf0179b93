/*
 * Reads the integer held by the "baudrate" item of the "baudrate" option on the tag's allocatable
 * peer. It returns that integer as hexadecimal register text for the generated code.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class BaudrateCdivTagValueCalculator extends AbstractTagValueCalculator{
    
    @Override
    public String getValue()
    {

        IAllocatableOptionSource allocator = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class); 
        IOption optIntervalValue = allocator.getOption("baudrate");
        
        IDynamicItem itemValue = (IDynamicItem) optIntervalValue.getItem("baudrate");
         
        // %04X pads with zeros to at least four uppercase hex digits, so 250 becomes "00FA". A
        // value above 0xFFFF keeps all of its digits and is not cut.
        String baudratereg = String.format(Locale.ENGLISH, "%04X", itemValue.getValue());
         
        return baudratereg;
    }
}
