/*
 * Sets the allowed sampling-time range to 6 through 255 A/D clock cycles, each bound rounded to
 * three decimals.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.IntSampleValueCalculator;

public class InSampleValueCalculator3 extends IntSampleValueCalculator{
	protected void setRange(){
		min = Double.valueOf(df.format(6/adclk));
		max = Double.valueOf(df.format(255/ adclk));
	}
}
