/*
 * Computes a tag value from the selected taudinputsel item and the allocatable's unit number
 * (Level0). The TAUD0 selections return the unit itself, and the TAUD1 selections return its
 * paired unit. Even units pair with the next unit and odd units with the previous one, so unit 2
 * gives 3 and unit 3 gives 2. If there is no taudinputsel option, or any other item is selected,
 * the result is the empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class C1MTaudInputSelectionPinTagNCalculator extends AbstractTagValueCalculator{
	
	public String getValue(){
		Allocatable Allocatable = this.getTag().getPeers().getAllocatalbe();
	    IAllocatableOptionSource optionSource =  Allocatable.getAdapter(IAllocatableOptionSource.class);
	    IOption option = optionSource.getOption("taudinputsel");
	    String value = "";
	    Boolean next;
	    
	    // Level0 must parse as a decimal number for the two TAUD1 cases.
	    String channeln = Allocatable.getChannel(ChannelLevel.Level0);
	    if(option != null){
	    	switch(option.getSelection().getId()){
	    	case "TAUD0I0sel":
	    		value = channeln;
	    		break;
	    		
	    	case "TAUD0I1sel":
	    		value = channeln;
	    		break;

	    	case "TAUD1I0sel":
	    		next = ((Integer.parseInt(channeln)%2)==0);
	    		if(next){
	    			value = String.valueOf(Integer.parseInt(channeln)+1);
	    		}else{
	    			value = String.valueOf(Integer.parseInt(channeln)-1);
	    		}
	    		break;

	    	case "TAUD1I1sel":
	    		next = ((Integer.parseInt(channeln)%2)==0);
	    		if(next){
	    			value = String.valueOf(Integer.parseInt(channeln)+1);
	    		}else{
	    			value = String.valueOf(Integer.parseInt(channeln)-1);
	    		}
	    		break;
	    	default:
	    		break;
	    	}
	    }
	    return value;
	}
}
