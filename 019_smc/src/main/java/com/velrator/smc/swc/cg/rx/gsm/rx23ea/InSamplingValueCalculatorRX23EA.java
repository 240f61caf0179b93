package com.velrator.smc.swc.cg.rx.gsm.rx23ea;

import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip2.InSampleValueCalculatorIP2;

public class InSamplingValueCalculatorRX23EA extends InSampleValueCalculatorIP2

{


	@Override
	protected void setRange() {
		double freqB = ((Double)inputClockB.getValue()).doubleValue();
		double freqAD = ((Double)inputADClock.getValue()).doubleValue();


		// If either clock is zero, min and max keep their previous values and no division by zero
		// happens.
		if (Double.compare(freqB,0) != 0 && Double.compare(freqAD, 0) != 0) {

			// convert Hz to MHz
			clkb = freqB / 1E06;
			adclk = freqAD / 1E06;
			// calculate the min and max
			double clkRatio = clkb/adclk;
			// A slower PCLKB needs one more ADCLK cycle at minimum. For example, adclk 32 gives
			// 5/32 = 0.15625 before df formatting, and max is 255/32 ≈ 7.97.
			if (clkRatio >= 1) {
				// PCLKB is not slower than ADCLK
				min = Double.valueOf(df.format(5 / adclk ));
			} else {
				// PCLKB is slower than ADCLK
				min = Double.valueOf(df.format(6 / adclk));
			}

			max = Double.valueOf(df.format(255 /adclk));

		}

	}


}
