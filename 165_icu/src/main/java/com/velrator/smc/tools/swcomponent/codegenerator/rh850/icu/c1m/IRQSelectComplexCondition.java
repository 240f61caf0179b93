/*
 * Decides whether a binding condition holds by scanning the allocatable's children for an
 * "enableINTP" option whose selected item id is "enable". It stops at the first match, and it is
 * false when no child matches or when there are no children.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.ArrayList;
import java.util.List;

public class IRQSelectComplexCondition extends AbstractComplexCondition {
	/**
	 * if the "enableINTP" option of one of the child channels is set to "enable", this condition is satisfied.
	 */
	@Override
	protected boolean calculateEffective() {
		// Iterates over a copy of the children list rather than the live list.
		List<Allocatable> children = new ArrayList<Allocatable>(this.getAllocatalbe().getChildren());
		for (Allocatable child : children) {
			IAllocatableOptionSource allocatableSource = child.getAdapter(IAllocatableOptionSource.class);
			// Children without an "enableINTP" option, such as SINT channels, return null here and
			// are skipped by the null check below.
			IOption option = allocatableSource.getOption("enableINTP");
			if (option != null && "enable".equals(option.getSelection().getId())) {
				return true;
			}
		}

		return false;
	}
}
