/*
 * Event handed to IConditionEffectiveListener callbacks, holding the condition that raised it.
 */
package com.velrator.smc.tools.swcomponent.fit.setting;

public class ConditionEffectiveEvent {

	private ICondition condition;
	
	public ConditionEffectiveEvent(ICondition condition) {
		this.condition = condition;
	}
	
	public ICondition getCondition() {
		return condition;
	}

}
