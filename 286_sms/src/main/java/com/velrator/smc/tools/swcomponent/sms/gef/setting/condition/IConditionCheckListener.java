/*
 * Callback run when a condition rechecks after an input change.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting.condition;

public interface IConditionCheckListener
{
	void checked(ConditionCheckEvent event);
}
