/*
 * Works out a tag value that says whether any child of the tag's peer allocatable needs the PU4
 * setting. getValue passes that allocatable to getTagValue, which asks getPU4 about each child in
 * turn and stops at the first one that matches.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortPU4isExistCalculator extends AbstractTagValueCalculator {

	/**
	 * Returns "hasPU4" at the first child that qualifies, so later children are not checked; with
	 * no children, or none that qualify, it returns the empty string. Example: children P40
	 * (UseStatus Unuse, Pullup PullupUnuse) and P41 give "hasPU4" from P40 alone.
	 */
	private String getTagValue(Allocatable allocator) {
		for (Allocatable child : allocator.getChildren()) {
			if (this.getPU4(child)) {
				return "hasPU4";//$NON-NLS-1$
			}
		}
		return "";//$NON-NLS-1$
	}

	private boolean getPU4(Allocatable child) {
		boolean result = false;
		IAllocatableOptionSource options = child
				.getAdapter(IAllocatableOptionSource.class);

		// PU4 is needed for any input pin, or for an unused P40 without pull-up
		if ((options.getOption("UseStatus").getSelection() != null) && (options.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("In"))){
			return true;
		} else if (child.getId().equals("P40") && options.getOption("UseStatus").getSelection() != null 
				&& options.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Unuse")
				&& options.getOption("Pullup") != null
				&& options.getOption("Pullup").getSelection().getId().equalsIgnoreCase("PullupUnuse")) {
			result = true;
		}
		return result;
	}

	@Override
	public String getValue() {
		return getTagValue(getTag().getPeers().getAllocatalbe());
	}
}
