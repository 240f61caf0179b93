/*
 * Event naming the condition that ran a check, sent to check listeners.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting.condition;

public class ConditionCheckEvent
{
	private ICondition condition;

	public ConditionCheckEvent(final ICondition condition)
	{
		this.condition = condition;
	}

	public ICondition getCondition()
	{
		return condition;
	}
}
