/*
 * Computes a tag value for a port by scanning its child pins in order. The first pin that has an
 * Nch option and is either used as output, or unused with NchUse active, makes getValue return
 * "hasPOM". If no pin matches, the result is an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortPOMisExistCalculator extends AbstractTagValueCalculator {

	public PortPOMisExistCalculator() {
	}
	


	private boolean getPOM(Allocatable child )
	{
		boolean result = false;
		IAllocatableOptionSource options = child.getAdapter(IAllocatableOptionSource.class);
		// A pin without the Nch option is skipped even when it is used as output.
		if (options.getOption("Nch")==null)
		{
			return false;
		}
		if (options.getOption("UseStatus").isActive("Out"))
		{
			return true;
		}
		else if (options.getOption("UseStatus").isActive("Unuse")
				&& options.getOption("Nch").isActive("NchUse"))
		{
			return true;
		}
		return result;
	}
	
	public String getValue() {
		
		// check whether any pin of this port needs the POM setting
		Allocatable allocator = getTag().getPeers().getAllocatalbe();
        for (Allocatable child : allocator.getChildren()) {
    		
    		if(getPOM(child))
    		{
    			return "hasPOM";
    		}
			
		}
		return "";
	}

}
