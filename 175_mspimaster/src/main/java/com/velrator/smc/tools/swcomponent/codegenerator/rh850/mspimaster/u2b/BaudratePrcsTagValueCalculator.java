/*
 * Produces the baudrate register text by handing the work to the value calculator attached to the
 * "baudrate" item. It does not format the item's raw value the way the hexadecimal baudrate tag
 * does.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class BaudratePrcsTagValueCalculator extends AbstractTagValueCalculator{
    
    @Override
    public String getValue()
    {
        IAllocatableOptionSource allocator = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class); 
        IOption optIntervalValue = allocator.getOption("baudrate");
        
        IDynamicItem itemValue = (IDynamicItem) optIntervalValue.getItem("baudrate");
         
        // The cast requires the item's IItemValueCalculator adapter to be a
        // U2BMspiBaudrateValueCalculator. Any other calculator type throws ClassCastException
        // here.
        U2BMspiBaudrateValueCalculator calculator = (U2BMspiBaudrateValueCalculator) itemValue
                    .getAdapter(IItemValueCalculator.class);
        // The returned string goes to the tag unchanged, so its format is set entirely by that
        // calculator.
        String baudratereg = calculator.setRegisterValue(); 
         
        return baudratereg;
    }
}
