/*
 * Limits the sampling input to between 6 and 255 adclk cycles. At an adclk of 6 this is 1.0 to
 * 42.5 before rounding through df.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.InputSamplingValueCalculator;

public class InputSamplingValueCalculator4 extends InputSamplingValueCalculator {

	@Override
	protected void setRange() {
		min  = Double.valueOf(df.format(6.0/adclk)) ;
		max  = Double.valueOf(df.format(255.0 /adclk)) ;
	}

}
