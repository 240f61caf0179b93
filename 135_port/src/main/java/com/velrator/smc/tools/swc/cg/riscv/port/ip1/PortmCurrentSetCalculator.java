/*
 * Yields "PortmOutputCurrent" when at least one child of the tag's allocatable selects
 * OutputCurrent as its use status, and an empty string otherwise.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortmCurrentSetCalculator extends AbstractTagValueCalculator {

	private boolean getUsed(Allocatable child) {

		IAllocatableOptionSource options = child.getAdapter(IAllocatableOptionSource.class);
		// A child without a UseStatus option never counts.
		if (options.getOption("UseStatus") == null) {
			return false;
		}

		String id = options.getOption("UseStatus").getSelection().getId();
		if(id.equals("OutputCurrent")) {
			return true;
		} else {
			return false;
		}
	}

	public String getValue() {

		Allocatable allocator = this.getTag().getPeers().getAllocatalbe();

		// The first qualifying child ends the search; no children gives an empty string.
		for (Allocatable child : allocator.getChildren()) {
			if (getUsed(child)) {
				return "PortmOutputCurrent";
			}
		}
		return "";
	}
}
