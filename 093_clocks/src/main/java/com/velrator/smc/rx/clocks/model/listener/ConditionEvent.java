/*
 * Immutable event that carries one Condition, which listeners read back through getCondition.
 */
package com.velrator.smc.rx.clocks.model.listener;

import com.velrator.smc.rx.clocks.model.Condition;

public class ConditionEvent {
	private Condition condition;
	
	public ConditionEvent(Condition condition){
		this.condition = condition;		
	}
	
	public Condition getCondition(){
		return this.condition;
	}
}
