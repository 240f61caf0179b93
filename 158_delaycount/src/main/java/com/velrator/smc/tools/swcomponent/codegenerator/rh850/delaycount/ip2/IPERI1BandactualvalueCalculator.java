/*
 * Checks the IPERI1 baud input through calculateIntInput with bounds 256 and 1, computes no actual
 * value, and stores the input minus one as the register value; for example, input 256 gives 255
 * and input 1 gives 0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public class IPERI1BandactualvalueCalculator  extends AbstractItemValueCalculator 
{

	protected void calculateInput() 
	{
		IItem item = getItem();
		
		 calculateIntInput(item.getInput(),IP2Constants.NUMBERMAX255,IP2Constants.NUMBERMIN1);

	}

	protected void calculateActualInput() 
	{
	};
	
	

	
	protected void calculateRegisterValue()
	{
		int doubleInput=(int) getInput()-1;
		
		/* set register value */
		setRegisterValue(doubleInput);
	}
	
}
