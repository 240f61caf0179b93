/*
 * Callback with an empty isValidChanged; a subclass overrides it to act on each ConditionEvent.
 */
package com.velrator.smc.rx.clocks.model.listener;

public class ConditionIsValidListener {
	public void isValidChanged(ConditionEvent conditionEvent) { }

}
