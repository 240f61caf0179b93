/*
 * Condition that is effective when the ADC data format selection matches one of the ids given in a
 * semicolon-separated parameter. The "dataFormatSelect" option is read from the allocatable itself
 * for type "ADCJ", or from its parent for "ADCJ_VIRTUAL_CHANNEL". It is kept in a field for
 * calculateEffective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class PhyChanEnableBdingCondition extends AbstractComplexCondition
{
	private IOption optDataFormat;
	private String[] subParameters;
	
	@Override
	protected void registerConditionTriggers()
	{
		super.registerConditionTriggers();
		
		String allocatableType = this.getAllocatalbe().getType();

		if (allocatableType.equals("ADCJ"))
		{
			IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
			optDataFormat = optionSource.getOption("dataFormatSelect");
			this.registerConditionTrigger(optDataFormat);
		}
		else if (allocatableType.equals("ADCJ_VIRTUAL_CHANNEL"))
		{
			IAllocatableOptionSource optionSource =
					getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
			optDataFormat = optionSource.getOption("dataFormatSelect");
			this.registerConditionTrigger(optDataFormat);
		}
	}
	
	@Override
	protected void parseParameter(String parameter)
	{
	    // For example, "a;b" becomes the two ids "a" and "b"; a null or empty parameter leaves the
	    // list unset.
	    if ((parameter != null) && (!parameter.isEmpty()))
	    {
	        subParameters = parameter.split(";");
	    }
	}
	
	protected boolean calculateEffective()
	{
		if (optDataFormat == null)
		{
			return false;
		}
		String dataFormatSelectId = optDataFormat.getSelection().getId();
		// Compares the selected id against each listed id with an exact, case-sensitive match.
		for (String para : subParameters)
		{
			if (para.equals(dataFormatSelectId))
				return true;
		}
		return false;
	}

}
