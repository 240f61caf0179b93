/*
 * Built on the setting-package base condition, it is effective when the selected
 * "dataFormatSelect" id equals any entry of the semicolon-separated parameter. The option comes
 * from the allocatable for "ADCJ" and from its parent for "ADCJ_VIRTUAL_CHANNEL". Any other type
 * leaves it null, which makes the condition false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class PhyChanEnableStingCondition extends AbstractComplexCondition 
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
	    if ((parameter != null) && (!parameter.isEmpty()))
	    {
	        // Splitting "x;y;z" yields three ids, and a selection equal to any of them enables the
	        // item.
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
		for (String para : subParameters)
		{
			if (para.equals(dataFormatSelectId))
				return true;
		}
		return false;
	}

}
