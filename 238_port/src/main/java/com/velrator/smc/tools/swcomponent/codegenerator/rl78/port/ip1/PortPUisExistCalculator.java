/*
 * Computes a port tag value: getValue passes the tag's peer allocatable to getTagValue, which
 * returns "hasPU" at the first child that getPU accepts. When no child qualifies, or the
 * allocatable has no children, it returns an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortPUisExistCalculator extends AbstractTagValueCalculator {

	/**
	 * judge hasPU whether has value
	 * @param allocator
	 * @return
	 */
	private String getTagValue(Allocatable allocator) {
		for (Allocatable childAlloc : allocator.getChildren()) {
			if (getPU(childAlloc)) {
				return "hasPU";
			}
		}
		return "";
	}
 
	private boolean getPU(Allocatable childAlloc) {
		boolean hasPU = false;
		IAllocatableOptionSource optionSource = childAlloc
				.getAdapter(IAllocatableOptionSource.class);
		// Here "In", not "Out", is the status that qualifies outright, matched case-insensitively.
		if(optionSource.getOption("UseStatus").getSelection() != null && optionSource.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("In") ){
			return true;
		}
		// An "Unuse" child also qualifies when its Pullup selection id is "PullupUse"; any other
		// status yields false.
		if(optionSource.getOption("UseStatus").getSelection() != null && optionSource.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Unuse") 
				&& optionSource.getOption("Pullup") !=  null && optionSource.getOption("Pullup").getSelection().getId().equalsIgnoreCase("PullupUse")){
			hasPU = true;
		}
		return hasPU;
	}

	public String getValue() {
		return getTagValue(getTag().getPeers().getAllocatalbe());
	}

}
