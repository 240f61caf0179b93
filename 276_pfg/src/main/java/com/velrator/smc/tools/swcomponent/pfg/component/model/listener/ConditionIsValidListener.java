/*
 * No-op callback taking a ConditionEvent; overriding isValidChanged supplies any reaction.
 */
package com.velrator.smc.tools.swcomponent.pfg.component.model.listener;

public class ConditionIsValidListener {
	public void isValidChanged(ConditionEvent event) {
	}
}
