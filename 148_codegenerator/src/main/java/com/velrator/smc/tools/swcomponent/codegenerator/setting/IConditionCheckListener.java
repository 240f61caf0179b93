/*
 * Callback that receives a ConditionCheckEvent when a condition reports a check.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

public interface IConditionCheckListener {

	public void checked(ConditionCheckEvent event);
	
}
