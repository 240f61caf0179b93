/*
 * Event object carrying the condition that was checked, for IConditionCheckListener.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

public class ConditionCheckEvent {
	private ICondition condition;
	
	public ConditionCheckEvent(ICondition condition) {
		this.condition = condition;
	}

	/**
	 * @return the condition
	 */
	public ICondition getCondition() {
		return condition;
	}
	
}
