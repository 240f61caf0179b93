/*
 * Turns an integer item input into a register value. The input is parsed and range-checked against
 * IP2Constants bounds, and the register value is that number minus one. A change to the Operation
 * option also triggers recalculation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class BandactualvalueCalculator extends AbstractItemValueCalculator 
{
	private IOption clockCK;
	
	@Override
	protected void registerCalculateTriggers() 
	{	
		super.registerCalculateTriggers();
		
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		 
		clockCK = source.getOption(IP2Constants.OPTION_OPERATION);
		
		registerCalculateTrigger(clockCK);
	}
	
	protected void calculateInput() 
	{
		IItem item = getItem();
	 
		String stringInput = item.getInput();
		
		calculateIntInput(stringInput,IP2Constants.NUMBERMAX255,IP2Constants.NUMBERMIN1);
	}
 
	protected void calculateActualInput() 
	{
		
	}

	/**
	 * getInput is truncated to int before subtracting, so an input of 4 yields register value 3
	 * and an input of 1 yields 0.
	 */
	protected void calculateRegisterValue() 
	{
		int doubleInput = (int)getInput() - 1;
		
		setRegisterValue(doubleInput);		
	}
	
}
