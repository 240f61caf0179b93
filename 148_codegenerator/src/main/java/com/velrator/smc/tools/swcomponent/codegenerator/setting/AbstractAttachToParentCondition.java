/*
 * Binds a composite condition to the parent of the given allocatable, so its sub-conditions are
 * evaluated there. Effectiveness and operations mirror the first unmasked sub-condition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

public abstract class AbstractAttachToParentCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		for (ICondition condition : getChildren()) {
			if (!condition.getMasked()) {
				return condition.getEffective();
			}
		}

		return false;
	}

	@Override
	public IFalseOperation getFalseOperation() {
		if (!getEffective()) {
			return null;
		}

		for (ICondition condition : getChildren()) {
			if (!condition.getMasked()) {
				return condition.getFalseOperation();
			}
		}

		return null;
	}

	@Override
	public ITrueOperation getTrueOperation() {
		// A true operation is handed out only while this condition does not hold; if every
		// sub-condition is masked, the result is null.
		if (getEffective()) {
			return null;
		}

		for (ICondition condition : getChildren()) {
			if (!condition.getMasked()) {
				return condition.getTrueOperation();
			}
		}

		return null;
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		// A root allocatable has no parent, and in that case nothing is attached.
		Allocatable parent = allocatable.getParent();

		if (parent == null) {
			return;
		}

		super.attachTo(parent);
	}
}
