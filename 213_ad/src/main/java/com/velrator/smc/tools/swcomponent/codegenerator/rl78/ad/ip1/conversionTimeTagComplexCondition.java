/*
 * Condition that holds when the text entered for the conversion-time option, parsed as an int,
 * equals the integer given to parseParameter. registerConditionTriggers keeps the base class's
 * registrations and adds that option as a trigger.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class conversionTimeTagComplexCondition extends AbstractComplexCondition {

	private int parameter;
	private IOption optConversionTime;
		
	@Override
	protected void registerConditionTriggers(){
		super.registerConditionTriggers();

		IAllocatableOptionSource optionSource =
				getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		optConversionTime = optionSource.getOption(
				IP1Constants.OPTION_CONVERSION_TIME);
		registerConditionTrigger(optConversionTime);
	}
	@Override
	protected void parseParameter(String parameter){
		// Integer.parseInt throws NumberFormatException for text that is not a plain integer, such
		// as "" or "2.5".
		this.parameter = Integer.parseInt(parameter);
	}
	
	@Override
	protected boolean calculateEffective(){

		// For example, a parameter of 19 with input "19" gives true. Input " 19" or empty input
		// throws NumberFormatException instead of returning false.
		String input = optConversionTime.getSelection().getInput();
		if(Integer.parseInt(input)==parameter){
			return true;
		}
		return false;
	}
}
