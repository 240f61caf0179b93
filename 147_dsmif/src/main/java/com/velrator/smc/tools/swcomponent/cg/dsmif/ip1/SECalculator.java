/*
 * Checks the item's trimmed text as an integer from 0 to 262143 and stores that integer unchanged
 * as the register value.
 */
package com.velrator.smc.tools.swcomponent.cg.dsmif.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public class SECalculator extends AbstractItemValueCalculator{
	
	private int minValue=0;
	private int maxValue=262143;

	protected void calculateInput() {
		IItem item=getItem();
		String stringInput=item.getInput();
		stringInput=stringInput.trim();
	    // The bounds are passed maximum first, then minimum.
	    calculateIntInput(stringInput, maxValue, minValue);
	}

	protected void calculateActualInput() {
		
	}

	protected void calculateRegisterValue() {
		// No scaling happens here: an input of 5000 becomes register value 5000.
		long longInput=(long)getInput();
		setRegisterValue(longInput);
	}
}
