/*
 * Computes a tag value for a port by scanning its child pins in order. getValue returns "hasPITHL"
 * as soon as one pin has a TTLbuffer option and is either used as input, or unused with a buffer
 * other than Schmitt1Use. If no pin matches, it returns an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortPITHLisExistCalculator extends AbstractTagValueCalculator {

	public PortPITHLisExistCalculator() {
	}

	private boolean getPIM(Allocatable child )
	{
		boolean result = false;
		IAllocatableOptionSource options = child.getAdapter(IAllocatableOptionSource.class);
		// Pins without a TTLbuffer option never count, whatever their UseStatus is.
		if (options.getOption("TTLbuffer")==null)
		{
			return false;
		}
		if (options.getOption("UseStatus").isActive("In"))
		{
			return true;
		}
		else if (options.getOption("UseStatus").isActive("Unuse")
				&& !options.getOption("TTLbuffer").isActive("Schmitt1Use"))
		{
			return true;
		}
		return result;
	}
	
	@Override
	public String getValue() {
		
		// check whether any pin of this port needs the input buffer setting
		Allocatable allocator = getTag().getPeers().getAllocatalbe();
        for (Allocatable child : allocator.getChildren()) {
    		
    		if(getPIM(child))
    		{
    			return "hasPITHL";
    		}
			
		}
		return "";
	}

}
