/*
 * Carries the Condition given at construction to listeners such as ConditionIsValidListener;
 * getCondition returns that same reference.
 */
package com.velrator.smc.tools.clocks.model.listener;

import com.velrator.smc.tools.clocks.model.Condition;

public class ConditionEvent {

	private Condition condition;

	public ConditionEvent(Condition condition) {
		super();
		this.condition = condition;
	}

	public Condition getCondition() {
		return condition;
	}

}
