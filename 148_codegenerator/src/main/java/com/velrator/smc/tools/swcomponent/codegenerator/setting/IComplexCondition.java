/*
 * Condition that also takes an option id through initialize.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

public interface IComplexCondition extends ICondition {
	public void initialize(String optionId);
}
