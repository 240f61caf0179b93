/*
 * Computes an item's input with calculateIntInput, leaves the actual input untouched, and stores
 * the input minus one as the register value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

/**
 * For Band actual values Calculator
 */
public class BandactualvalueCalculator extends AbstractItemValueCalculator
{


	protected void calculateInput()
	{	
		calculateIntInput(getItem().getInput(),256,1);
	}
	
	protected void calculateActualInput()
	{	
	}

	protected void calculateRegisterValue()
	{
		// Example: an input of 5 is stored as register value 4.
		int intInput =(int)getInput()-1;
		setRegisterValue(intInput); 
	}
}
