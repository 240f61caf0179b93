/*
 * Carries the Condition whose validity changed to isValidChanged callbacks.
 */
package com.velrator.smc.riscv.clocks.model.listener;

import com.velrator.smc.riscv.clocks.model.Condition;

public class ConditionEvent {
	private Condition	condition;

	public ConditionEvent(Condition condition) {
		this.condition = condition;
	}

	public Condition getCondition() {
		return condition;
	}
}
