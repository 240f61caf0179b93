/*
 * Turns an item's input into display text. A null input shows six spaces, a trimmed "1" or "2"
 * maps to one of the two hardware trigger labels, and anything else shows an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public class MspiTriggerValueCalculator extends AbstractItemValueCalculator{
	
	protected String getText() {
		String returnText = "";
		
		IItem item = getItem();
		if (item.getInput() == null){
			returnText = "      ";
			return returnText;
		}
		
		String stringInput = item.getInput().trim();
		
		if(stringInput.equals("1")){
			returnText = Messages.optionHwTriggerLableView0;
		}else if(stringInput.equals("2")){
			returnText = Messages.optionHwTriggerLableView1;
		}
		
		return returnText;
	}
	
	/**
	 * Stores the display text as the actual input; the two overrides below do nothing.
	 */
	protected void calculateInput() {
		setActualInput(getText());
	}

	@Override
	protected void calculateActualInput() {
		
	}

	@Override
	protected void calculateRegisterValue() {
		
	}

}
