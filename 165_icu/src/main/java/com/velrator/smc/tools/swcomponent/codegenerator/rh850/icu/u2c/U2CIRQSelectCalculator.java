/*
 * Produces the tag value "Used" when any child of the tag's allocatable has its "enableINTP"
 * option set to "enable". Otherwise it returns "Unused", which is also the result when there are
 * no children or no child has that option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.ArrayList;
import java.util.List;

public class U2CIRQSelectCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		Allocatable allocatable = getTag().getAdapter(Allocatable.class);
		// The loop walks a copy of the children list, not the allocatable's own collection.
		List<Allocatable> clonedChildren = new ArrayList<Allocatable>(allocatable.getChildren());

		for (Allocatable child : clonedChildren) {
			IAllocatableOptionSource source = child.getAdapter(IAllocatableOptionSource.class);
			IOption option = source.getOption("enableINTP");
			if (option != null && "enable".equals(option.getSelection().getId())) {
				return "Used";
			}
		}

		return "Unused";
	}
}
