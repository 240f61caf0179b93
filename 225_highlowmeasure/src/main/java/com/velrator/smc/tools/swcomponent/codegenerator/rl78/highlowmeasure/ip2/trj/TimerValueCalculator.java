package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip2.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

/**
 * <p>
 * TRJ timer value calculator to check the input against the min/max value
 * of the edit field.
 * </p>
 *
 */
public class TimerValueCalculator extends AbstractItemValueCalculator {

	protected int regMin = 0;
	protected int regMax = 0xffff;
	
	protected void calculateInput() {
		IItem item = getItem();
		
		// The bounds are passed as 0xffff and regMin + 1, which is 1.
		calculateLongInput(item.getInput(), regMax, regMin+1);
	}

	protected void calculateRegisterValue() {
		
		setRegisterValue((int)getInput());
	}

	/**
	 * No actual value is shown for this field.
	 */
	protected void calculateActualInput() {
		
	}

}
