/*
 * Produces "Used" when at least one child of the tag's allocatable has its "enableSINT" option set
 * to "enable". Otherwise it returns "Unused", which is also the result when there are no children.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.ArrayList;
import java.util.List;

public class U2CSINTSelectCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		Allocatable allocatable = getTag().getAdapter(Allocatable.class);
		// The loop runs over a copy of the children list rather than the live list.
		List<Allocatable> clonedChildren = new ArrayList<Allocatable>(allocatable.getChildren());
		for (Allocatable child : clonedChildren) {
			IAllocatableOptionSource source = child.getAdapter(IAllocatableOptionSource.class);
			IOption option = source.getOption("enableSINT");
			// A child without the option yields null and is skipped, so it does not count as used.
			if (option != null && "enable".equals(option.getSelection().getId())) {
				return "Used";
			}
		}

		return "Unused";
	}
}
