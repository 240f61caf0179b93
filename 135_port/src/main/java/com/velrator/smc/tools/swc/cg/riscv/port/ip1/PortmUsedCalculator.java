/*
 * Decides a tag's value from the allocatable's children. It returns "PortmUsed" as soon as one
 * child counts as used, and an empty string when none does or there are no children.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortmUsedCalculator extends AbstractTagValueCalculator {

	/**
	 * A child counts as used unless it has no UseStatus option or that option's selected id is
	 * "Unuse"; every other selection yields true.
	 */
	private boolean getUsed(Allocatable child) {
		boolean result = true;
		IAllocatableOptionSource options = child.getAdapter(IAllocatableOptionSource.class);
		if(options.getOption("UseStatus") == null) return false;
		if(options.getOption("UseStatus").getSelection().getId().equals("Unuse")) {
			return false;
		}
		return result;
	}
	
	@Override
	public String getValue() {
		Allocatable allocator = getTag().getPeers().getAllocatalbe();
		
		for(Allocatable child : allocator.getChildren()) {
			if(getUsed(child)) {
				return "PortmUsed";
			}
		}
		
		return "";
	}
}
