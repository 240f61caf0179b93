/*
 * Yields "PortmOut1" when any child of the tag's allocatable is used as output or selects
 * Output1Use, and an empty string otherwise; the first such child ends the search.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortmOut1Calculator extends AbstractTagValueCalculator {

	private boolean getUsed(Allocatable child) {

		IAllocatableOptionSource options = child.getAdapter(IAllocatableOptionSource.class);
		if (options.getOption("UseStatus") == null) {
			return false;
		}

		if(options.getOption("UseStatus").getSelection().getId().equals("Out")) {
			return true;
		} else {
			// Without an Output1 option a non-output child never counts; a missing UseStatus has
			// already ruled the child out above.
			if (options.getOption("Output1") == null) {
				return false;
			}
			if (options.getOption("Output1").getSelection().getId().equals("Output1Use")) {
				return true;
			}
		}
		return false;
	}

	public String getValue() {

		Allocatable allocator = this.getTag().getPeers().getAllocatalbe();

		for (Allocatable child : allocator.getChildren()) {
			if (getUsed(child)) {
				return "PortmOut1";
			}
		}
		return "";
	}
}
