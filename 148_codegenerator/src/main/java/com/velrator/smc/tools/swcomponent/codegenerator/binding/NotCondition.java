/*
 * Negates the effective value of the first sub-condition, ignoring its mask. As a root it first
 * requires the allocatable to be in use and enabled. With no child the result is false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.binding;

public final class NotCondition extends AbstractCondition {

	public NotCondition() {
	}

	@Override
	protected boolean calculateEffective() {
		if (getParent() == null) {
			if (!getAllocatalbe().getInuse()) {
				return false;
			}
			if (!getAllocatalbe().getEnable()) {
				return false;
			}
		}

		// NOT Condition only allow one child.
		for (ICondition subCondition : getChildren()) {
			return (!subCondition.getEffective());
		}

		// no child condition
		return false;
	}
}
