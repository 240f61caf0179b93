/*
 * Computes the value of a PU4exist or PU12exist tag from the children of the node that owns the
 * tag. It returns a marker string when any child qualifies under getPU.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortPU4_PU12isExistCalculator extends AbstractTagValueCalculator {
	
	private String getTagValue(Allocatable allocator) {
		for (Object item : allocator.getChildren()) {
			Allocatable child = (Allocatable) item;
			// The first qualifying child decides. Take tag "PU12exist" with two children: one
			// whose UseStatus is "Out", then P125 set to "Unuse" with "PullupUnuse". The second
			// child gives "hasPU12". Any other tag id, or no qualifying child, yields "".
			if(getPU(child) && getTag().getId().equals("PU4exist")){
				return "hasPU4";
			}else if(getPU(child) && getTag().getId().equals("PU12exist")){
				return "hasPU12";
			}
		}

		return "";
	}
	
	private boolean getPU(Allocatable child){
		boolean result = false;
		IAllocatableOptionSource options = child.getAdapter(IAllocatableOptionSource.class);
		// A child qualifies if its UseStatus is "In", in any letter case. P40 and P125 also
		// qualify when they are unused with pull-up explicitly off.
		if (options.getOption("UseStatus").getSelection()!=null
				&& options.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("In")){       		
			return true;
		}else if((child.getId().equals("P40") || child.getId().equals("P125"))
				&& options.getOption("UseStatus").getSelection()!=null
				&& options.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Unuse")
				&& options.getOption("Pullup")!=null
				&& options.getOption("Pullup").getSelection().getId().equalsIgnoreCase("PullupUnuse")){
			return true;
		}
		return result;
	}

	public String getValue() {
		return getTagValue(getTag().getPeers().getAllocatalbe());
	}

}
