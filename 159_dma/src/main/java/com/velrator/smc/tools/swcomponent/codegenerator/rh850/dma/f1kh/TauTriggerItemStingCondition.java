/*
 * Decides whether a setting condition holds by checking whether the id selected in
 * "triggerSourceSelection" begins with the stored parameter. The parameter is saved in
 * parseParameter. registerConditionTriggers must run before evaluation, because that is where the
 * option is found and registered for change notification.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class TauTriggerItemStingCondition extends AbstractComplexCondition
{

	private String paramerter;
	private IOption option;

	@Override
	protected void parseParameter(String parameter)
	{
		this.paramerter = parameter;
	}

	private String getParameter()
	{
		return paramerter;
	}

	@Override
	protected void registerConditionTriggers()
	{
		super.registerConditionTriggers();

		IAllocatableOptionSource optionSource = this
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		option = optionSource
				.getOption("triggerSourceSelection");

		if (null != option)
			registerConditionTrigger(option);
	}

	@Override
	protected boolean calculateEffective()
	{
		if (null == option)
			return false;

		// startsWith is case-sensitive, so a parameter "ab" does not match a selected id "AB1".
		return option.getSelection().getId().startsWith(getParameter());
	}

}
