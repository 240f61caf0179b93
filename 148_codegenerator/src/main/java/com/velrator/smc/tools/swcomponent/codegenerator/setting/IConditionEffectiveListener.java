/*
 * Callback notified with the condition whose effective state changed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

public interface IConditionEffectiveListener {
	public void effectiveChanged(ConditionEffectiveEvent event);
}
