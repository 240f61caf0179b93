/*
 * Evaluates a setting condition that holds when the selected trigger source id starts with any
 * prefix from a semicolon-separated parameter. The list is split as soon as the parameter is
 * parsed, and the option is looked up and registered in registerConditionTriggers.
 * calculateEffective dereferences the option directly, so it relies on that lookup having found
 * it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ValidTriggerStingCondition extends AbstractComplexCondition
{
	private String[] parameters;
	private IOption triggerSourceOpt;

	@Override
	protected void parseParameter(String parameter)
	{
		// The string "X;Y" becomes the prefixes X and Y. The string "X;" gives only X, because
		// String.split drops trailing empty strings.
		parameters = parameter.split(
				";");
	}

	@Override
	protected void registerConditionTriggers()
	{
		super.registerConditionTriggers();

		IAllocatableOptionSource optionSource = this
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		triggerSourceOpt = optionSource
				.getOption("triggerSourceSelection");

		registerConditionTrigger(triggerSourceOpt);
	}

	@Override
	protected boolean calculateEffective()
	{
		// The selection is read on each evaluation, so a changed trigger source is reflected once
		// the registered trigger fires.
		String selectId = triggerSourceOpt.getSelection().getId();

		for (String parameter : parameters)
		{
			if (selectId.startsWith(parameter))
				return true;
		}

		return false;
	}

}
