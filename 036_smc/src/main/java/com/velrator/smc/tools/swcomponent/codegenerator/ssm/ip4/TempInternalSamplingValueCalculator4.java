/*
 * Sets the allowed range of a temperature/internal sampling value and turns an input into a
 * register count that is a multiple of 3, held at or above 4.0 once divided by adclk.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4;

public class TempInternalSamplingValueCalculator4 extends InputSamplingValueCalculator4 {
	@Override
	protected void setRange() {
		// The minimum is the larger of 12/adclk and 4.0, with both bounds formatted through df.
		double dAmin=Double.parseDouble(df.format(12.0/adclk));
		double dmin=4.0;
		if(dAmin>dmin)
		min=Double.valueOf(df.format(dAmin));
		else
		min=Double.valueOf(df.format(dmin));
		
		max=Double.valueOf(df.format(252.0/adclk));
	}
	@Override
	protected void calculateRegisterValue() {
		double doubleInput=getInput();
		long registerValue=Math.round(doubleInput * adclk);
		// Rounds to the nearest multiple of 3, e.g. input 5.0 with adclk 2 gives 10, which becomes
		// 9; 9/2 = 4.5 is at least 4.0, so 9 is kept.
		registerValue=(int)((registerValue+1)/3)*3;
		if((double)registerValue/adclk >= 4.0)
			setRegisterValue(registerValue);
		else
			setRegisterValue(registerValue+3);
	}
}
