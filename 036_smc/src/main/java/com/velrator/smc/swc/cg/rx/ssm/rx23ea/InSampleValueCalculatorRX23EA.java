/*
 * Sets the RX23E-A sampling-time range from clock B and the A/D clock, both in MHz. The minimum is
 * 5 or 6 A/D clock cycles, depending on the clock ratio, and the maximum is 255 cycles.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx23ea;

import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip2b.InSampleValueCalculator2B;

/**
 * 
 * InSampleValueCalculator for RX23EA.
 *
 */
public class InSampleValueCalculatorRX23EA extends InSampleValueCalculator2B {

	/**
	 * setting for RX23EA. 
	 */
	@Override
	protected void setRange() {
		final double freqB = ((Double) inputClockB.getValue()).doubleValue();
		final double freqAD = ((Double) inputADClock.getValue()).doubleValue();

		// If either clock is zero, min and max keep their previous values.
		if (Double.compare(freqB, 0) != 0 && Double.compare(freqAD, 0) != 0) {
			clkb = freqB / 1E06;
			adclk = freqAD / 1E06;
			double clkRatio = clkb / adclk;
			if (clkRatio >= 1.0) {
				// Example: 32 MHz for both clocks gives a ratio of 1.0, so min is 5/32 = 0.15625
				// and max is 255/32 = 7.96875 before df formats them.
				min = Double.valueOf(df.format(5 / adclk));
			} else {
				min = Double.valueOf(df.format(6 / adclk));
			}
			max = Double.valueOf(df.format(255 / adclk));
		}
	}
}
