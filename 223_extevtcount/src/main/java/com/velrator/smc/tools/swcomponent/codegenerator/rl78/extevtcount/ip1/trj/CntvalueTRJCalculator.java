/*
 * Turns the item's count value into a register value: calculateInput passes the text to
 * calculateLongInput with the bounds 65535 and 0 (maximum first), and calculateRegisterValue casts
 * the resulting input to int; calculateActualInput derives nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public class CntvalueTRJCalculator extends AbstractItemValueCalculator
{
	protected int regMin = 0;
	protected int regMax = 65535;
	
	protected void calculateInput()
	{
		IItem item = getItem();
		calculateLongInput(item.getInput(), regMax, regMin);
	}
	
	protected void calculateRegisterValue()
	{
		setRegisterValue((int)getInput());
	}
	
	protected void calculateActualInput()
	{

	}

}
