/*
 * Carries the condition whose effective value just changed to its listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.binding;

public class ConditionEffectiveEvent {

	private ICondition condition;
	
	public ConditionEffectiveEvent(ICondition condition) {
		this.condition = condition;
	}

	public ICondition getCondition() {
		return condition;
	}

	
}
