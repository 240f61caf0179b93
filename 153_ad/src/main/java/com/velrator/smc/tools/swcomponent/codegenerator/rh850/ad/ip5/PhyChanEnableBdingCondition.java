/*
 * Makes a binding effective when the dataFormatSelect option's current selection id is one of the
 * ids listed in the condition parameter. Where the option is read from depends on the allocatable
 * type. An "ADCJ" allocatable uses its own option source and an "ADCJ_VIRTUAL_CHANNEL" one uses
 * its parent's. Any other type leaves the option null, so the result is false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class PhyChanEnableBdingCondition extends AbstractComplexCondition {
	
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
			// For example, a parameter "x;y" gives {"x","y"}; a null or empty parameter leaves
			// subParameters unchanged.
			subParameters = parameter.split(";");
			return;
		}	
	}	
	
	@Override
	protected boolean calculateEffective()
	{
		if(optDataFormat == null)
			return false;
		
		String dataFormatSelectId = optDataFormat.getSelection().getId();
		
		// Each listed id is matched exactly, case-sensitively, against the selected id; with
		// "x;y", a selection id of "y" gives true.
		for(String para:subParameters)
		{
			if(para.equals(dataFormatSelectId))
				return true;
		}
		
		return false;
	}
}
