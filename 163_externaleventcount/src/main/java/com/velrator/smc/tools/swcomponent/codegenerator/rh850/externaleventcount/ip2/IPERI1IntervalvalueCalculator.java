/*
 * Validates the IPERI1 interval item as an integer, with NUMBERMIN1 as the lower bound and 65536
 * as the upper bound, and stores the input minus one as the register value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

import static com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2.IP2Constants.*;

public class IPERI1IntervalvalueCalculator  extends AbstractItemValueCalculator {

	protected void calculateInput() {
		IItem item = getItem();
		calculateIntInput(item.getInput(), 65536, NUMBERMIN1);
	}

	protected void calculateRegisterValue() {
		int doubleInput = (int) getInput();
		// Offset by one: 65536 gives 65535, and 1 gives 0.
		int registerValue = doubleInput -1;
		setRegisterValue(registerValue);
	}

	protected void calculateActualInput() {
		
	}
}
