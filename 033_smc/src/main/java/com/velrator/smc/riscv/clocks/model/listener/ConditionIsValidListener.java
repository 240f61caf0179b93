/*
 * Base callback with an empty body; Option overrides isValidChanged to follow a condition.
 */
package com.velrator.smc.riscv.clocks.model.listener;

public class ConditionIsValidListener {
	public void isValidChanged(ConditionEvent event) {

	}
}
