/*
 * Turns the "rxnpriority" selection into an interrupt priority macro name, and returns null when
 * the option is absent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntpRxChannelPriorityCalculator extends AbstractTagValueCalculator{
    
    @Override
    public String getValue()
    {
        IAllocatableOptionSource allocator = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    
        if(allocator.getOption("rxnpriority")==null){
            // A null result means the device offers no rxnpriority option, so the tag gets no
            // value.
            return null;
            
        }else{
        // The first five characters of the selection id are dropped and the rest is trimmed. What
        // remains must be an integer, or Integer.valueOf throws NumberFormatException.
        String selectNumber = allocator.getOption("rxnpriority").getSelection().getId().substring(5).trim();
        String priorityValue ;
        
        // Level 0 maps to HIGHEST and level 15 maps to LOWEST. Any other level keeps its trimmed
        // text, so 7 gives "_INT_PRIORITY_LEVEL7".
        if (Integer.valueOf(selectNumber) == 0) {
            priorityValue = "_INT_PRIORITY_HIGHEST";
        }else if(Integer.valueOf(selectNumber) == 15){
            priorityValue = "_INT_PRIORITY_LOWEST";
        }
        else {
            priorityValue = "_INT_PRIORITY_LEVEL" + selectNumber;
        }

        return priorityValue;
        }
    }
}
