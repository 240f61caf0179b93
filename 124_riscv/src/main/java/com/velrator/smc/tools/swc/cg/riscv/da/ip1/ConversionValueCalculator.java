/*
 * Turns a conversion value item's input into its register value: the input is read as an integer
 * with the bounds 255 and 0, then stored unchanged.
 */
package com.velrator.smc.tools.swc.cg.riscv.da.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public class ConversionValueCalculator extends AbstractItemValueCalculator
{

	@Override
	protected void calculateActualInput ()
	{

	}

	@Override
	protected void calculateInput ()
	{
		IItem item = getItem();
		// The bounds 255 and 0 limit the value to what fits in one byte.
		calculateIntInput(item.getInput(), 255, 0);
		
	}

	@Override
	protected void calculateRegisterValue ()
	{
		int value = (int) getInput();
		setRegisterValue(value);
	}

}
