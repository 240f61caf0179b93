/*
 * Produces a tag value that says whether any child of the tag's peer allocatable qualifies.
 * getValue checks the children in order, stops at the first one that qualifies and returns
 * "hasPIM", or returns an empty string if none does.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortPIMisExistCalculator extends AbstractTagValueCalculator{

	private boolean getPIM(Allocatable child){
		
		boolean result = false;
		
		IAllocatableOptionSource options = child.getAdapter(IAllocatableOptionSource.class);
		if(options.getOption("TTLbuffer")== null)
		{
			return false;
		}
		if(options.getOption("TTLbuffer").getItem("TTLbufferUse")== null)
		{
			return false;
		}
		// A child qualifies when its TTLbuffer option has a TTLbufferUse item and the pin is
		// either used as input, or unused with Schmitt1Use not active.
		if (options.getOption("UseStatus").isActive("In") )
		{
			result =true;
		}
		else if (options.getOption("UseStatus").isActive("Unuse") && !(options.getOption("TTLbuffer").isActive("Schmitt1Use")))
		{
			result =true;
		}
		return result;
	}
	
	public String getValue() {
		String hasPIM = "";
		
		Allocatable allocator = getTag().getPeers().getAllocatalbe(); 
		
		for(Allocatable child : allocator.getChildren())
		{
			if (getPIM(child) )			
			{
				hasPIM = "hasPIM";
				break;
			}
		}
		
		return hasPIM;
	}
}
