/*
 * Tag calculator that returns "hasPU4" when a child of the tag's allocatable needs PU4, and an
 * empty string otherwise.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Calculates the PU4 tag value for the Port module.
 */
public class PortPU4isExistCalculator extends AbstractTagValueCalculator {

	/**
	 * Stops at the first child that matches. No children, or no match, gives the empty string.
	 */
	private String getTagValue(Allocatable allocator) {
		for (Allocatable child : allocator.getChildren()) {
			if (getPU4(child)) {
				return "hasPU4";
			}
		}
		return "";
	}

	/**
	 * A child matches if its UseStatus selection is "In" (case ignored). Child "P40" also matches
	 * when it is unused and its Pullup selection is "PullupUnuse". A null UseStatus selection
	 * gives false.
	 */
	private boolean getPU4(Allocatable child) {
		boolean result = false;
		IAllocatableOptionSource options = child
				.getAdapter(IAllocatableOptionSource.class);
		if (options.getOption("UseStatus").getSelection() != null) {
			if (options.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("In")) {
				return true;
			} else {
				if (child.getId().equals("P40")) {
					if ((options.getOption("UseStatus").getSelection() != null)
							&& (options.getOption("UseStatus").getSelection().getId()
									.equalsIgnoreCase("Unuse"))
							&& options.getOption("Pullup") != null
							&& options.getOption("Pullup").getSelection().getId()
									.equalsIgnoreCase("PullupUnuse")) {
						result = true;
					}
				}
			}
		}
		return result;
	}

	/**
	 * The children scanned belong to the allocatable that owns this tag.
	 */
	public String getValue() {
		return getTagValue(getTag().getPeers().getAllocatalbe());
	}

}
