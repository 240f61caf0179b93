/*
 * Returns "hasPU4" when any child of the tag's allocatable is used as input ("In"). It also does
 * so when the child is P40 set to Unuse with Pullup at PullupUnuse. Otherwise it returns an empty
 * string. Children are scanned in order, and the scan stops at the first match.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * This calculator use for get P40 status.
 *
 */
public class PortPU4isExistCalculator extends AbstractTagValueCalculator {
		
	private String getTagValue(Allocatable allocator) {

		for (Allocatable child : allocator.getChildren()) {
			
			if (getPU4(child)) {
				return "hasPU4";
			}
		}

		return "";
	}
	
	private boolean getPU4(Allocatable child){

		boolean result = false;

		IAllocatableOptionSource options = child.getAdapter(IAllocatableOptionSource.class);
		// The null check on the selection guards only the getId calls; each branch requires a
		// non-null UseStatus selection.
		if(options.getOption("UseStatus").getSelection() != null && options.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("In")){
			// This branch applies only to P40, and it also requires a Pullup option to exist.
			return true;
		}else if(child.getId().equals("P40") && options.getOption("UseStatus").getSelection() != null && options.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Unuse")
				&& options.getOption("Pullup") != null && options.getOption("Pullup").getSelection().getId().equalsIgnoreCase("PullupUnuse")){
			result = true;
		}
			
		return result;
	}

	public String getValue() {	
		
		return getTagValue(getTag().getPeers().getAllocatalbe());
	}
}
