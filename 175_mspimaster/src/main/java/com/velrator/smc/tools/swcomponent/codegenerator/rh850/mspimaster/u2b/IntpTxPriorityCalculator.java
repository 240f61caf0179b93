/*
 * Turns the transmit priority option of the tag's allocatable into an interrupt priority macro
 * name. It returns null when the allocatable has no "txpriority" option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * [Summary]<br>
 * Calculates the transmit interrupt priority tag value<br>
 * 
 */
public class IntpTxPriorityCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
    	IAllocatableOptionSource source = getTag()
				.getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    	if(source.getOption("txpriority")==null){
    		return null ;
    	}
		// Drops the first five characters of the selection id and trims the rest. That remainder
		// must parse as an integer, or Integer.valueOf throws NumberFormatException.
		String selectNumber = source.getOption("txpriority").getSelection().getId().substring(5).trim();

    	String priorityValue ;
    	// Only 0 and 15 get named extremes. Any other number is appended as text, so a remainder
    	// of "3" gives "_INT_PRIORITY_LEVEL3".
    	if(Integer.valueOf(selectNumber)==0){
    		priorityValue = "_INT_PRIORITY_HIGHEST" ;
    	}
    	else if (Integer.valueOf(selectNumber) == 15) {
    		priorityValue = "_INT_PRIORITY_LOWEST" ;
		}else{
			priorityValue = "_INT_PRIORITY_LEVEL"+selectNumber ;
		}
        return priorityValue ;
    }

}
