/*
 * Event object holding the condition whose effective state changed, passed to
 * IConditionEffectiveListener.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

public class ConditionEffectiveEvent {
	private ICondition condition;
	
	public ConditionEffectiveEvent(ICondition condition){
		this.condition = condition;		
	}

	/**
	 * @return the condition
	 */
	public ICondition getCondition() {
		return condition;
	}
}
