/*
 * Setting-condition counterpart of the dataFormatSelect test: it is effective when the selected
 * item's id equals one of the ";"-separated ids from the parameter. The option comes from the
 * allocatable itself for type "ADCJ" and from its parent for "ADCJ_VIRTUAL_CHANNEL". Other types
 * never set it, so calculateEffective returns false for them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class PhyChanEnableStingCondition extends AbstractComplexCondition {
	
	private IOption optDataFormat;
	
	/***
	 * The condition parameter, separated with ";"
	 */
	private String[] subParameters;
	
	@Override
	protected void registerConditionTriggers()
	{
		super.registerConditionTriggers();
		
		String allocatableType = getAllocatalbe().getType();
		if(allocatableType.equals("ADCJ"))
		{
			IAllocatableOptionSource optionSource = getAllocatalbe().
					getAdapter(IAllocatableOptionSource.class);
			optDataFormat = optionSource.getOption("dataFormatSelect");			
			registerConditionTrigger(optDataFormat);
		}
		else if(allocatableType.equals("ADCJ_VIRTUAL_CHANNEL"))
		{
			IAllocatableOptionSource optionSource = getAllocatalbe().getParent()
					.getAdapter(IAllocatableOptionSource.class);
			optDataFormat = optionSource.getOption("dataFormatSelect");
			registerConditionTrigger(optDataFormat);				
		}
	}
	
	@Override
	protected void parseParameter(String parameter)
	{	
		if((parameter==null)||(parameter.isEmpty()))
			return;
		else
		{
			subParameters = parameter.split(";");
			return;
		}	
	}	
	
	@Override
	protected boolean calculateEffective()
	{
		if(optDataFormat == null)
			return false;
		
		// Re-read on every evaluation, so the current selection is used rather than one captured
		// at registration.
		String dataFormatSelectId = optDataFormat.getSelection().getId();
		
		for(String para:subParameters)
		{
			if(para.equals(dataFormatSelectId))
				return true;
		}
		
		return false;
	}
}
