/*
 * Makes a binding condition effective only while the selection id of the allocatable's
 * triggerSourceSelection option starts with the configured parameter. parseParameter keeps the raw
 * string. registerConditionTriggers looks up the option and registers it as a trigger.
 * calculateEffective then runs the prefix test against that option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class TauTriggerItemBdingCondition extends AbstractComplexCondition{

	private String parameter;
	
	@Override	
	protected void parseParameter(String parameterStr)
	{	
		this.parameter = parameterStr;		
	}
	
	private String getParameter()
	{
	  return this.parameter;
	}
	
	private IOption option;
	@Override
	protected void registerConditionTriggers()
	{
		super.registerConditionTriggers();

		IAllocatableOptionSource allocatableOption = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String optionName = "triggerSourceSelection"; 
		option = allocatableOption.getOption(optionName);
		if(option == null)
			return; 

		this.registerConditionTrigger(option);		
	}

	
	protected boolean calculateEffective()
	{
		// Returns false when there is no triggerSourceSelection option. Otherwise, with a
		// parameter "ab", the id "abc" gives true and "xab" gives false.
		if(this.option == null)
			return false; 
		String currentOptionId = option.getSelection().getId();
		if(currentOptionId.startsWith(this.getParameter())){
			return true;
		}
		return false; 
	}

}
