/*
 * Evaluates a binding condition that holds when the selected trigger source id starts with any one
 * of several semicolon-separated prefixes. The raw parameter is kept by parseParameter and split
 * later, in registerConditionTriggers, which also fetches and registers the
 * "triggerSourceSelection" option. Both fields that calculateEffective reads are therefore set
 * only after registration.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ValidTriggerBdingCondition extends AbstractComplexCondition
{
	private String parameter;
	private String[] parameters;
	private IOption triggerSourceOpt;

	@Override
	protected void parseParameter(String parameter)
	{
		this.parameter = parameter;
	}

	private String getParameter()
	{
		return parameter;
	}

	@Override
	protected void registerConditionTriggers()
	{
		super.registerConditionTriggers();
		// Splitting happens here, not in parseParameter, so the parameter must already have been
		// parsed when triggers are registered.
		parameters = getParameter().split(
				";");

		IAllocatableOptionSource optionSource = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		triggerSourceOpt = optionSource
				.getOption("triggerSourceSelection");

		if (null != triggerSourceOpt)
			registerConditionTrigger(triggerSourceOpt);
	}

	@Override
	protected boolean calculateEffective()
	{
		if (null == triggerSourceOpt)
			return false;

		String selectId = triggerSourceOpt.getSelection().getId();

		// The first matching prefix wins. With parameters "A;B" and a selected id "B2", "A" fails
		// and "B" returns true. An empty parameter splits to one empty string, which matches any
		// id.
		for (String parameter : parameters)
		{
			if (selectId.startsWith(parameter))
				return true;
		}

		return false;
	}

}
