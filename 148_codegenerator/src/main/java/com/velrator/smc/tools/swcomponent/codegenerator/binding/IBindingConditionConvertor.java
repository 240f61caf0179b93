/*
 * Turns a setting-side condition into a binding condition for OptionRefCondition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.binding;

public interface IBindingConditionConvertor {
	
	ICondition convertToBindingCondition();
	
}
