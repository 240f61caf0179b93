/*
 * Makes a setting condition effective when the triggerSourceSelection option's selection id begins
 * with one of the prefixes parsed from a semicolon-separated parameter. registerConditionTriggers
 * fetches the option and attaches a listener. On each selection change, that listener pushes
 * calculateEffective's result through setEffective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class ValidTriggerStingCondition extends AbstractComplexCondition{
	
	// Prefixes of the trigger source selection ids that make this condition effective
	private String[] parameters;
	
	@Override	
	protected void parseParameter(String parameterStr)
	{	
		// For "ab;cd" this gives the two prefixes "ab" and "cd".
		parameters = parameterStr.split(";");		
	}
	
	private IOption triggerSourceOpt;
	@Override
	protected void registerConditionTriggers()
	{
		super.registerConditionTriggers();
	
		IAllocatableOptionSource allocatableOption = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		String triggerSourceOptId = "triggerSourceSelection";
		triggerSourceOpt = allocatableOption.getOption(triggerSourceOptId);

		triggerSourceOpt.addSelectionListener(new TriggerSourceSelectionListener());

	}
  
	/**
	 * Reads triggerSourceOpt, so registerConditionTriggers must have run first. An id "cdx" fails
	 * on "ab" and matches on "cd".
	 */
	protected boolean calculateEffective()
	{
		String selectId = triggerSourceOpt.getSelection().getId();
		for (String parameter : parameters) {
			if(selectId.startsWith(parameter)){
				return true;
			}
		}
		return false; 
	}
	
	private class TriggerSourceSelectionListener implements IOptionSelectionListener
	{

		public void selectionChanged(OptionSelectionEvent paramOptionSelectEvent)
		{
			setEffective(calculateEffective());
		}		
	}	
}
