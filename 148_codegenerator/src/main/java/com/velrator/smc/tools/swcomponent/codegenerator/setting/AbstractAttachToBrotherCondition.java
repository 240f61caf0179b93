/*
 * Binds a composite condition to a sibling of the given allocatable: the parameter names a child
 * of that allocatable's parent, and the inherited attach logic then runs against it. Effectiveness
 * and both operations follow the first unmasked sub-condition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

public abstract class AbstractAttachToBrotherCondition extends AbstractComplexCondition {
	private String brotherId;

	@Override
	protected void parseParameter(String parameter) {
		// The id is stored as given and only read later, when attachTo looks up the sibling.
		this.brotherId = parameter;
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
		// A false operation is handed out only while this condition holds; with all sub-conditions
		// masked, the result is null.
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
		// Without a parent or a matching sibling nothing is attached, so no triggers are
		// registered and effective keeps its current value.
		if (allocatable.getParent() == null) {
			return;
		}

		Allocatable brother = allocatable.getParent().getChild(brotherId);
		if (brother == null) {
			return;
		}

		super.attachTo(brother);
	}

}
