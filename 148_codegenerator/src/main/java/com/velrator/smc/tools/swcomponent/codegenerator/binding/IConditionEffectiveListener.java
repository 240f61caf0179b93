/*
 * Callback that AbstractCondition fires once for each real change of a condition's effective
 * value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.binding;

public interface IConditionEffectiveListener {

	void effectiveChanged(ConditionEffectiveEvent event);
}
