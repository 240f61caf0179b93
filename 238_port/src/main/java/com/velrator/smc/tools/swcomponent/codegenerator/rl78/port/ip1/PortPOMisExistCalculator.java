/*
 * Computes a port tag value: getValue passes the allocatable behind the tag's peers to
 * getTagValue, which scans its children and returns "hasPOM" as soon as getPOM accepts one. If no
 * child qualifies, or there are no children, it returns an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortPOMisExistCalculator extends AbstractTagValueCalculator {

	
	/**
	 * judge whether hasPOM is has value
	 * @param allocator
	 * @return
	 */
	private String getTagValue(Allocatable allocator) {
		for (Allocatable childAlloc : allocator.getChildren()) {
			if (getPOM(childAlloc)) {
				return "hasPOM";
			}
		}
		return "";
	}
	
	private boolean getPOM(Allocatable childAlloc) {
		boolean hasMOM = false;
		IAllocatableOptionSource optionSource = childAlloc
				.getAdapter(IAllocatableOptionSource.class);
		// A use status of "Out" qualifies on its own, matched case-insensitively, and the Nch
		// option is not read.
		if(optionSource.getOption("UseStatus").getSelection() != null && optionSource.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Out") ){
			return true;
		}
		// Otherwise only an "Unuse" child whose Nch selection id is "NchUse" qualifies; a child
		// set to "In", for example, yields false.
		if(optionSource.getOption("UseStatus").getSelection() != null && optionSource.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Unuse") 
				&& optionSource.getOption("Nch") !=  null && optionSource.getOption("Nch").getSelection().getId().equalsIgnoreCase("NchUse")){
			hasMOM = true;
		}
		
		return hasMOM;
		
	}

	public String getValue() {
		return getTagValue(getTag().getPeers().getAllocatalbe());
	}

}
