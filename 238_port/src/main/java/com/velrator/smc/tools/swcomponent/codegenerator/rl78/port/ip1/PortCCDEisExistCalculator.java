/*
 * Scans the direct children of the allocatable behind the tag's peers and reads each child's
 * UseStatus selection. It stops at the first selection whose id matches "OutputCurrent", ignoring
 * case. With no children, or no match, the value is the empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Yields "hasCCDE" when any child pin uses the OutputCurrent status.
 */
public class PortCCDEisExistCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		return getTagValue(getTag().getPeers().getAllocatalbe());
	}
	
	private  String getTagValue(Allocatable allocator){
		
		for(Allocatable child:allocator.getChildren()){
			if(getCCDE(child)){
				return "hasCCDE";
			}
		}
		return "";
	}
	
	private boolean getCCDE(Allocatable child) {
		boolean result = false;
		IAllocatableOptionSource options = child.getAdapter(IAllocatableOptionSource.class);
		// A child with no UseStatus selection counts as not matching.
		if(options.getOption("UseStatus").getSelection() != null){
			if(options.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("OutputCurrent")){
				result = true;
			}
		}
		return result;
	}
}
