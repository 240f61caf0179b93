/*
 * Sets the allowed range and the register value for a sampling time on RX660. The lower bound is
 * the larger of 12 ADCLK cycles and a fixed 3.0, and the upper bound is 252 ADCLK cycles. The
 * register value is the input converted to cycles and then rounded to a multiple of 3.
 */
package com.velrator.smc.swc.cg.rx.gsm.rx660;

import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4.InputSamplingValueCalculator4;

public class TempSamplingValueCalculatorRX660 extends
		InputSamplingValueCalculator4 {
	
	protected double minSamplingCycle;
	protected double minSamplingTime;
	protected void uptMinSampTime(){
		//The minimum sampling cycle time is 12 cycles of A/D conversion clock(ADCLK)
		minSamplingCycle = Double.parseDouble(df.format(12.0/adclk));
		minSamplingTime = 3.0;
	}

	@Override
	protected void setRange() {
		
		uptMinSampTime();

		if (minSamplingCycle > minSamplingTime) {
			min = Double.valueOf(df.format(minSamplingCycle));
		} else {
			min = Double.valueOf(df.format(minSamplingTime));
		}

		// max = 252/ADCLK
		max = Double.valueOf(df.format(252.0 / adclk));
	}

	@Override
	protected void calculateRegisterValue() {
		
		double doubleInput = getInput();
		long registerValue = Math.round(doubleInput * adclk);
		//the step is 3
		registerValue = (int) ((registerValue + 1) / 3) * 3;

		if (registerValue / adclk >= minSamplingTime) {
			setRegisterValue(registerValue);
		} else {
			// If the rounded count falls below minSamplingTime, it moves up by one step of 3.
			registerValue = registerValue + 3;
			setRegisterValue(registerValue);
		}
	}
}
