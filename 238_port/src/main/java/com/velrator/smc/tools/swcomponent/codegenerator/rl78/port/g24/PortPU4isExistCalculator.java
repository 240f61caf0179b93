/*
 * Returns the tag value "hasPU4" when a child of the peer allocatable is an input pin, or is P40
 * left unused with Pullup at PullupUnuse. Otherwise it returns an empty string, which is also the
 * result when there are no children.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortPU4isExistCalculator extends AbstractTagValueCalculator {

	private String getTagValue(Allocatable allocator) {
		String result = "";
		// The loop stops at the first matching child, because a single match decides the result.
		for (Allocatable child:allocator.getChildren()) {
			if (getPU4(child)) {
				result = "hasPU4";
				break;
			}
		}
		return result;
	}
	
	private boolean getPU4(Allocatable child) {
		boolean result = false;
		IAllocatableOptionSource options = child.getAdapter(IAllocatableOptionSource.class);
		// A child with a null UseStatus selection fails both tests and never matches. The P40
		// branch also requires a Pullup option to exist.
		if (options.getOption("UseStatus").getSelection() != null &&
		   	options.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("In")	) {
			result = true;;
		} else if (child.getId().equals("P40") &&
			options.getOption("UseStatus").getSelection() != null &&
			options.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Unuse") &&
		   (options.getOption("Pullup")!=null && options.getOption("Pullup").getSelection().getId().equalsIgnoreCase("PullupUnuse"))) {
			result = true;
		}
		return  result;
	}
	
	
	
	@Override
	public String getValue() {
		return getTagValue(getTag().getPeers().getAllocatalbe());
	}
}
