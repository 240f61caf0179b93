/*
 * Immutable holder that passes a single Condition to listeners; the condition is fixed at
 * construction.
 */
package com.velrator.smc.tools.swcomponent.pfg.component.model.listener;

import com.velrator.smc.tools.swcomponent.pfg.component.model.Condition;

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
