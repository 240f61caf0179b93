/*
 * Event naming the condition whose effective value just flipped, sent to effective listeners.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting.condition;

public class ConditionEffectiveEvent
{
	private ICondition condition;

	public ConditionEffectiveEvent(final ICondition condition)
	{
		this.condition = condition;
	}

	public ICondition getCondition()
	{
		return condition;
	}
}
