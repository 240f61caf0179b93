/*
 * Action that turns a condition false, naming the option and selection.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting.condition;

public interface IFalseOperation
{
	void run();

	String getOptionName();

	String getSelectionName();
}
