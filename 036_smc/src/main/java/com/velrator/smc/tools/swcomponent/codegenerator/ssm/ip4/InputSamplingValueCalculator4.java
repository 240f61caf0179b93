package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.IntSampleValueCalculator;

/**
 * 
 *         Calculate the sampling time and register value
 *         for all input channel sampling time of IP4
 *         
 *
 */
public class InputSamplingValueCalculator4 extends IntSampleValueCalculator {
	
	/**
	 * Calculate the min and max value of Input Sampling
	 */
	@Override
	protected void setRange() {
		// The range is 12 to 252 ADCLK cycles, for example 2.000 to 42.000 µs at 6 MHz.
		min = Double.valueOf(df.format(12/adclk));
		max = Double.valueOf(df.format(252/adclk));
	}

	/**
	 * Calculate the register value of Input Sampling
	 */
	@Override
	protected void calculateRegisterValue() {
		double doubleInput = getInput();
		long registerValue = Math.round(doubleInput * adclk);
		// The value snaps to a multiple of 3. For example, 13 gives 12 and 14 gives 15.
		registerValue = (int)((registerValue + 1) / 3) * 3; 
		setRegisterValue(registerValue);
	}
	
	/**
	 * Calculate the actual input of Input Sampling
	 */
	@Override
	protected void calculateActualInput() {
		double clock;
		// A zero AD clock falls back to the socket's default value.
		if(Double.compare((Double)inputADClock.getValue(), 0.0) != 0) {
			clock = ((Double)inputADClock.getValue()).doubleValue();
		} else {
			clock = ((Double)inputADClock.getDefaultValue()).doubleValue();
		}
		
		double frequency = clock / 1000000;
		if(Double.compare(frequency, 0.0) != 0) {
			long registerValue = getRegisterValue();
			double actualInput = registerValue / frequency;
			setActualInput(String.format(df.format(actualInput)));
		}
	}
}
