/*
 * Computes the sampling-time limits, the register value for a requested time, and the time that
 * register value actually gives, from the ADC clock.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.InSampleValueCalculator;

public class InputSamplingValueCalculator4 extends InSampleValueCalculator {
	
	
	public InputSamplingValueCalculator4() {
		super();
	}

	protected void setRange() {
			// For example, an adclk of 60 gives a range of 0.2 to 4.2.
			min = Double.valueOf(df.format(12D / adclk));
			max = Double.valueOf(df.format(252D / adclk));
	}

	protected void calculateRegisterValue() {
		double doubleInput = getInput();
		long registerValue = Math.round(doubleInput * adclk);
		// Rounds the clock count to the nearest multiple of 3, so 16 becomes 15 and 17 becomes 18.
		registerValue = (int)((registerValue + 1) / 3) * 3;
		setRegisterValue(registerValue);		
	}

	protected void calculateActualInput() {
		double clk;
		// A zero clock setting falls back to the default, and a zero result leaves the actual
		// input unchanged.
		if(Double.compare((((Double)inputADClock.getValue()).doubleValue()), 0D) != 0){
			clk = (Double)inputADClock.getValue();
		}else{
			clk = (Double)inputADClock.getDefaultValue();
		}
		
		double adclk = clk/1000000;
		if(Double.compare(adclk, 0D) != 0){
			long registerValue = getRegisterValue();
			double actualInput = (double)registerValue / adclk;
			setActualInput(String.format(df.format(actualInput)));	
		}		
	}
}
