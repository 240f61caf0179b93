/*
 * Validates the IPERI1 baud input as an integer bounded by NUMBERMIN1 and NUMBERMAX255, and stores
 * one less as its register value; it derives no actual value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

import static com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2.IP2Constants.*;

public class IPERI1BandactualvalueCalculator extends AbstractItemValueCalculator {

	protected void calculateInput() {
		IItem item = getItem();
		calculateIntInput(item.getInput(), NUMBERMAX255, NUMBERMIN1);
	}

	protected void calculateActualInput() {
		
	}
	
	protected void calculateRegisterValue() {
		int doubleInput = (int) getInput();
		// The register holds the input minus one: an input of 10 gives 9, and 1 gives 0.
		int registerValue = doubleInput -1;
		setRegisterValue(registerValue);
	}
}
