/*
 * Makes a binding condition effective when the selected id of the allocatable's
 * "triggerSourceSelection" option starts with the configured parameter. parseParameter stores the
 * text, and registerConditionTriggers looks up the option and registers it, so the condition is
 * re-evaluated when that selection changes. If the option is absent, the condition stays false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class TauTriggerItemBdingCondition extends AbstractComplexCondition
{
	private String parameter;
	private IOption option;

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

		IAllocatableOptionSource optionSource = this
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		option = optionSource
				.getOption("triggerSourceSelection");

		// The trigger is registered only when the option exists; calculateEffective checks the
		// same field, so a missing option gives false.
		if (null != option)
			registerConditionTrigger(option);
	}

	@Override
	protected boolean calculateEffective()
	{
		if (null == option)
			return false;

		// Prefix match: a parameter "AB" with a selected id "AB3" gives true, and an empty
		// parameter matches every id.
		return option.getSelection().getId().startsWith(getParameter());
	}

}
