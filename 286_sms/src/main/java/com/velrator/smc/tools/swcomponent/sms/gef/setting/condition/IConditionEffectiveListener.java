/*
 * Callback run when a condition's cached effective value flips.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting.condition;

public interface IConditionEffectiveListener
{
	void effectiveChanged(ConditionEffectiveEvent event);
}
