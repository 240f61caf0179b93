/*
 * Computes the RX23E-A sampling-time range from the peripheral and A/D clocks, both converted to
 * MHz.
 */
package com.velrator.smc.swc.cg.rx.csm.rx23ea;

import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx231.RX231InputSamplingValueCalculator;

public class RX23EAInputSamplingValueCalculator extends RX231InputSamplingValueCalculator {

	/**
	 * Set the value range.
	 */
	@Override
	protected void setRange() {
		double freqB = (Double) inputPCLK.getValue();
		double freqAD = (Double) inputADClock.getValue();
		// For example, PCLK 32 MHz and ADCLK 16 MHz give a ratio of 2, so min is 5/16 = 0.3125 and
		// max is 255/16 = 15.9375 before df formatting. A zero clock leaves both unchanged.
		if (Double.compare(freqB, 0) != 0 && Double.compare(freqAD, 0) != 0) {
			pclk = freqB / 1000000;
			adclk = freqAD / 1000000;
			double clkRatio = pclk / adclk;
			if (clkRatio >= 1) {
				min = Double.valueOf(df.format(5.0 / adclk));
			} else {
				min = Double.valueOf(df.format(6.0 / adclk));
			}
			max = Double.valueOf(df.format(255.0 / adclk));
		}
	}

}
