/*
 * Rebinds a condition and its sub-conditions to the parent of the given allocatable and reports
 * the first unmasked sub-condition's effective value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.binding;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

public abstract class AbstractAttachToParentCondition extends AbstractComplexCondition {

	public AbstractAttachToParentCondition() {
	}

	@Override
	protected boolean calculateEffective() {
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
		Allocatable parentAllocatable = allocatable.getParent();
		// A top-level allocatable has no parent, so nothing is attached.
		if (parentAllocatable != null) {
			super.attachTo(parentAllocatable);
		}
	}
}
