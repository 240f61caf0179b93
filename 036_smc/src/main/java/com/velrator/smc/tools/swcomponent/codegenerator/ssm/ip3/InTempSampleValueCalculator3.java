/*
 * Uses the same cycle range but never lets the minimum fall below 5; e.g. adclk 32 gives a minimum
 * of 5 and a maximum of 7.969.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.IntSampleValueCalculator;

public class InTempSampleValueCalculator3 extends IntSampleValueCalculator{
	
	protected double  tempMax = 5;
	protected void setRange(){
		min = Double.valueOf(df.format(6/adclk));
		if (min<tempMax) {
			min = tempMax;
		} 
		max = Double.valueOf(df.format(255/ adclk));
	}
}
