/*
 * Binds a composite condition to a named child of the given allocatable instead of to the
 * allocatable itself, with the id taken from the parameter string. Effectiveness and operations
 * follow the first unmasked sub-condition, falling back to false or null when all are masked or
 * none exist.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

public abstract class AbstractAttachToChildCondition extends AbstractComplexCondition {
	private String childId;

	@Override
	protected void parseParameter(String parameter) {
		this.childId = parameter;
	}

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
		// If the child is missing, the condition stays unattached and registers no triggers.
		Allocatable child = allocatable.getChild(childId);
		if (child == null) {
			return;
		}
		
		super.attachTo(child);
	}

}
