/*
 * Produces "hasPU4" when at least one child of the tag's port allocatable matches getPU4, scanning
 * in child order and stopping at the first match. Otherwise it returns an empty string, including
 * when there are no children.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortPU4isExistCalculator extends AbstractTagValueCalculator {
	private String getTagValue(Allocatable allocator) {
		for (Allocatable child : allocator.getChildren()) {

			if (getPU4(child)) {
				return "hasPU4";
			}
		}
		return "";
	}

	/**
	 * True for any child whose UseStatus selection id is "In", ignoring case. Also true for the
	 * child with id P40 when its UseStatus is "Unuse" and its Pullup selection is "PullupUnuse". A
	 * null UseStatus selection makes both tests false.
	 */
	private boolean getPU4(Allocatable child) {
		boolean result=false;
		IAllocatableOptionSource childOptions = child
				.getAdapter(IAllocatableOptionSource.class);
		if ((childOptions.getOption("UseStatus").getSelection()) != null
				&& childOptions.getOption("UseStatus").getSelection().getId()
						.equalsIgnoreCase("In")) {
			result = true;
		} else if (child.getId().equals("P40")
				&& (childOptions.getOption("UseStatus").getSelection()) != null
				&& childOptions.getOption("UseStatus").getSelection().getId()
						.equalsIgnoreCase("Unuse")
				&& (childOptions.getOption("Pullup")) != null
				&& childOptions.getOption("Pullup").getSelection().getId()
						.equalsIgnoreCase("PullupUnuse")) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}


	public String getValue() {

		Allocatable allocatable = getTag().getPeers().getAllocatalbe();

		return this.getTagValue(allocatable);
	}
}
