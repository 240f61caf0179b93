/*
 * Maps the allocatable's unit number (Level0) to a fixed tag value: units 0, 1, 2 and 3 give 3, 4,
 * 6 and 7. The taudinputsel option only gates the result, and its selection is never read. If that
 * option is absent, or the unit is any other value, the empty string is returned.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionDNFATagCalculator extends AbstractTagValueCalculator{
	
	public String getValue(){
		Allocatable Allocatable = this.getTag().getPeers().getAllocatalbe();
	    IAllocatableOptionSource optionSource =  Allocatable.getAdapter(IAllocatableOptionSource.class);
	    IOption option = optionSource.getOption("taudinputsel");
	    String value="";
	    
	    String channeln = Allocatable.getChannel(ChannelLevel.Level0);
	    if(option != null){
	    	// The switch compares exact text, so a value such as "00" falls through to the default
	    	// case.
	    	switch(channeln) {
	    	case "0":
	    		value = "3";
	    		break;
	    		
	    	case "1":
	    		value = "4";
	    		break;
	    		
	    	case "2":
	    		value = "6";
	    		break;
	    		
	    	case "3":
	    		value = "7";
	    		break;
	    	
	    	default:
	    		break;
	    	     
	    	}
	    }
	    return value;
	}
}
