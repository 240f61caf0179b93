package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

/**
 * This class builds the effective condition of the string macro for an ADC SG virtual channel.
 */
public class ADCSGVirChanEnableStingCondition
{
	
	
	/*
	 * Define string macro effective condition.
	 * The string macro is effective when all of these hold:
	 * 1. 'suspendSelect' is asynchronous suspend,
	 * 2. 'diagScanGrp' is checked,
	 * 3. the per-channel SGVirChanEnableStingCondition is effective.
	 */
	private AndCondition SGVirChanEnableStingCondition;
	
	/**
	 * Builds the AND condition for one channel; the same instance is returned by every
	 * getCondition call.
	 */
	public ADCSGVirChanEnableStingCondition(int channel)
	{
		// Must be created before initCondition runs, which adds children to it.
		SGVirChanEnableStingCondition = new AndCondition();
		initCondition(channel);
	}
	
	private void initCondition(int channel)
	{
		 //Set 'suspendSelect' sub condition.
		SelectionCondition suspendSelectCondition = new SelectionCondition("suspendSelect", "asynSuspend");
		
		//Set 'diagScanGrp' sub condition.
		SelectionCondition diagScanGrpSelectCondition = new SelectionCondition("diagScanGrp", "checked");
		
		// The string macro is effective only while all three children are effective.
		SGVirChanEnableStingCondition.addChild(suspendSelectCondition);
		SGVirChanEnableStingCondition.addChild(diagScanGrpSelectCondition);
		// This is the per-channel condition class of the same name as this field, built for the
		// same channel.
		SGVirChanEnableStingCondition.addChild(new SGVirChanEnableStingCondition(channel));
	}
	
	public ICondition getCondition()
	{
		return SGVirChanEnableStingCondition;
	}
}
