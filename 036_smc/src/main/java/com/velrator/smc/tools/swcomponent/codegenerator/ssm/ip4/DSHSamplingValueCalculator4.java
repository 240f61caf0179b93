package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.IntSampleValueCalculator;

/**
 * 
 *         Calculate the sampling time and register value
 *         for DSH sampling time of IP4
 *         
 *
 */
public class DSHSamplingValueCalculator4 extends IntSampleValueCalculator {
	
	/**
	 * Calculate the min and max value of DSH Sampling
	 */
	@Override
	protected void setRange() {
		min = 0.4;//min set 0.4
		// For example, at 6 MHz: 0.4*6 = 2, which is raised to 3 cycles = 0.5. The minimum of 12
		// cycles = 2.0 then wins, and the maximum is 42.0.
		int m = (int) (0.4 * adclk);
		m = checkMin(m);
		if((m/adclk) > min){
			min = Double.valueOf(df.format(m/adclk));
		}
		if(min < Double.valueOf(df.format(12/adclk))){
			min = Double.valueOf(df.format(12/adclk));
		}
		max = Double.valueOf(df.format(252/adclk));//max = 252/adpclk
	}
	protected int checkMin(int m){
		if(m * (1/adclk) < 0.4){
			m += 1;
			checkMin(m);
		}
		return m;
	}
	
	/**
	 * Calculate the register value of DSH Sampling
	 */
	@Override
	protected void calculateRegisterValue() {
		double doubleInput = getInput();
		// The register holds the sampling time as a rounded count of ADCLK cycles.
		long registerValue = Math.round(doubleInput * adclk);
		setRegisterValue(registerValue);
	}
	
	/**
	 * Calculate the actual input of DSH Sampling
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
