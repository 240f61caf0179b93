/*
 * Raises the inherited minimum to the larger of 0.4 and 4 clock ticks, plus one tick when the
 * truncated count falls short, and keeps 255 ticks as maximum, all rounded to three decimals.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode;

public class DSHSamplingValueCalculator extends InputSamplingValueCalculator {
	@Override
	protected void setRange() {
		min = 0.4;
		int equalNumbersToMin = (int) (0.4 * adclk);
		equalNumbersToMin = checkMin(equalNumbersToMin);
		// With adclk 32: 0.4*32 truncates to 12, checkMin returns 13, and 13/32 = 0.40625 gives
		// min 0.406, with max 255/32 = 7.969.
		if(equalNumbersToMin/adclk >min) {
			min = Double.valueOf(df.format(equalNumbersToMin/adclk));
		}
		if(min < Double.valueOf(df.format(4/adclk))) {
			min = Double.valueOf(df.format(4/adclk));
		}
		max = Double.valueOf(df.format(255/adclk));
	}

	protected int checkMin(int equalNumbersToMin) {
		if(equalNumbersToMin*(1/adclk) < 0.4) {
			equalNumbersToMin += 1;
			checkMin(equalNumbersToMin);
		}
		return equalNumbersToMin;
	}
}
