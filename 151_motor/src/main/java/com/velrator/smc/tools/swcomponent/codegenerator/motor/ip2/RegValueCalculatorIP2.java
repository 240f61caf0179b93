package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.RegValueCalculator;

/**
 * This class used to calculate register value for GPT module.  
 * 
 */
public class RegValueCalculatorIP2 extends RegValueCalculator {
	
	/**
	 * Widens the upper bound to 4294967295, the largest unsigned 32-bit count.
	 */
	public RegValueCalculatorIP2 () {
		/*Range is 32bit*/
		iMAX = 4294967295d;
	}

}
