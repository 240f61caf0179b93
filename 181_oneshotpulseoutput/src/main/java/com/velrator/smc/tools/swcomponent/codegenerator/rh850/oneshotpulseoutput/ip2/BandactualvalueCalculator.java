/*
 * Checks an integer item input against the values 256 and 1 and derives a register value from it;
 * no actual value is computed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public class BandactualvalueCalculator extends AbstractItemValueCalculator{
	@Override
	protected void calculateInput(){
		calculateIntInput(getItem().getInput(),256,1 );
	}

	@Override
	protected void calculateActualInput() {
		
	}

	@Override
	protected void calculateRegisterValue() {
		// The register holds the input minus one, so 256 is stored as 255 and 1 as 0.
		int intInput = (int)getInput() - 1;
		setRegisterValue(intInput);
	}
	
}
