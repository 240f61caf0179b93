/*
 * No-op base handler; subclasses override isValidChanged to react to a ConditionEvent.
 */
package com.velrator.smc.tools.clocks.model.listener;

public class ConditionIsValidListener {
	
	public void isValidChanged(ConditionEvent event){
		
	}

}
