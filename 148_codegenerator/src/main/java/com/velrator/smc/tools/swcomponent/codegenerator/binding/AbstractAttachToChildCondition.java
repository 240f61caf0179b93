/*
 * Rebinds a condition and its sub-conditions to one child of the given allocatable, whose id is
 * the raw parameter string. The result is the effective value of the first unmasked sub-condition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.binding;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

public abstract class AbstractAttachToChildCondition extends AbstractComplexCondition {

	private String childId;

	public AbstractAttachToChildCondition() {
	}

	@Override
	protected void parseParameter(String parameter) {

		childId = parameter;
	}

	@Override
	protected boolean calculateEffective() {
		// Example: sub-conditions [masked, effective true] give true; all masked or none give
		// false.
		for (ICondition subCondition : getChildren()) {
			if (subCondition.getMasked()) {
				continue;
			}

			return subCondition.getEffective();
		}

		return false;
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		// If no child matches, nothing is attached and no listener is registered.
		Allocatable childAllocatable = allocatable.getChild(childId);
		if (childAllocatable != null) {
			super.attachTo(childAllocatable);
		}
	}
}
