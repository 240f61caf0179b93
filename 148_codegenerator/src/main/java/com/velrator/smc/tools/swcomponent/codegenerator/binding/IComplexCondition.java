/*
 * A condition configured by a parameter string before it is attached.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.binding;

public interface IComplexCondition extends ICondition {

	void initialize(String parameter);
}
