/*
 * Validates an integer item input through calculateIntInput(input, 256, 1), and stores that input
 * minus one as the register value. For example, an input of 256 gives 255 and an input of 1 gives
 * 0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public class BandactualvalueCalculator extends AbstractItemValueCalculator 
{
	protected void calculateInput() 
	{
		IItem item = getItem();	
		calculateIntInput(item.getInput(),256,1);
	}
	
	/**
	 * Left empty: this item produces no actual-input text.
	 */
	protected void calculateActualInput() 
	{
	}
	
	protected void calculateRegisterValue() 
	{
		int doubleInput = (int)getInput()-1;		
		setRegisterValue(doubleInput);
	}
}
