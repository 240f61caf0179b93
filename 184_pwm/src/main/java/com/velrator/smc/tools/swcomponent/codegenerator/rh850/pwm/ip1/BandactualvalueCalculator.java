/*
 * Derives an integer item's register value as its input minus one, after calculateIntInput parses
 * the input with the arguments 256 and 1.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

/**
 * The Class BandactualvalueCalculator.
 */
public class BandactualvalueCalculator extends AbstractItemValueCalculator {

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateInput()
	 */
	protected void calculateInput() {
		
		this.calculateIntInput(this.getItem().getInput(), 256, 1);
	}

	/**
	 *@see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateActualInput()
	 */
	protected void calculateActualInput() {
		/*
		* actual input is not used
		*/
	}
	
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateRegisterValue()
	 */
	protected void calculateRegisterValue() {
		
		// Example: an input of 256 yields register value 255, and an input of 1 yields 0.
		int u1src=((int)this.getInput()-1);
		
		this.setRegisterValue(u1src);		
	}

}
