/*
 * Computes a tag value for a port. getValue returns "hasPU" for the first child pin that qualifies
 * and an empty string when none does.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortPUisExistCalculator extends AbstractTagValueCalculator {

	public PortPUisExistCalculator() {
	}
	
	private boolean getPU(Allocatable child )
	{
		boolean result = false;
		IAllocatableOptionSource options = child.getAdapter(IAllocatableOptionSource.class);
		if (options.getOption("Pullup")==null)
		{
			return false;
		}
		// An input pin that has a Pullup option always counts.
		if (options.getOption("UseStatus").isActive("In"))
		{
			return true;
		}
		else if (options.getOption("UseStatus").isActive("Unuse")
				&& options.getOption("Pullup").isActive("PullupUse"))
		{
			result = true;
		}
		// For unused pins this block alone decides the answer and overrides the result set just
		// above. For example, an unused P40 counts only when PullupUnuse is active, and any other
		// unused pin counts only with PullupUse.
		if(options.getOption("UseStatus").isActive("Unuse"))
		{
			if(child.getId().equals("P40"))
			{
				return options.getOption("Pullup").isActive("PullupUnuse");
			}
			else
			{
				return options.getOption("Pullup").isActive("PullupUse");
			}
		}
		return result;
	}
	
	public String getValue() {
		
		// check whether any pin of this port needs the PU setting
		Allocatable allocator = getTag().getPeers().getAllocatalbe();
        for (Allocatable child : allocator.getChildren()) {
        	
        	if(getPU(child))
        	{
        		return "hasPU";
        	}
			
		}
		return "";
	}

}
