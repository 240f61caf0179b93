/*
 * Validates the TRJ0 counter value input as a long and passes it on unchanged as the register
 * value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public class TimerValueCalculator extends AbstractItemValueCalculator {

	protected int regMin = 0;
	
	protected int regMax = 65535;
	
	@Override
	protected void calculateInput() {
		IItem item = getItem();
		// The bounds passed are regMax 65535 first, then regMin + 1 = 1.
		calculateLongInput(item.getInput(), regMax ,regMin+1);
	}

	@Override
	protected void calculateRegisterValue() {
		setRegisterValue((int) getInput());
	}

	@Override
	protected void calculateActualInput() {
		// NA
	}

}
