/*
 * Extends the sampling range calculation with an AD clock limit of 51 MHz and a floor of 5 on the
 * minimum.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip2b;

public  class TempInternalSamplValIP2BCalculator extends InSampleValueCalculator2B {

	@Override
	protected void setInvalidRangeIssue() {
		// adclk is the MHz value set by setRange; above 51, the issue names PCLKD with range
		// "<=51".
		if (adclk > 51) {
			InvalidClkRangeIssue issue = new InvalidClkRangeIssue();
			issue.setClockRange("<=51", "PCLKD");
			setIssue(issue);
		} else {
			super.setInvalidRangeIssue();
		}
	}

	@Override
	protected void setRange() {
		double pclkb = (Double) inputClockB.getValue();
		double adpclk = (Double) inputADClock.getValue();

		if (Double.compare(pclkb, 0.0) != 0
				&& Double.compare(adpclk, 0.0) != 0) {
			clkb = pclkb / 1e6;
			adclk = adpclk / 1e6;
			double clock = clkb / adclk;
			if (Double.compare(clock, 0.5) == 0
					|| Double.compare(clock, 0.25) == 0) {
				min = Double.valueOf(df.format(6 / adclk));
			} else {
				min = Double.valueOf(df.format(5 / adclk));
			}
			max = Double.valueOf(df.format(255 / adclk));
		}

		// Runs even when a clock is zero; e.g. adclk 60 gives min 6/60 = 0.1, which is raised to
		// 5.
		if (min > 5)
			min = Double.valueOf(df.format(min));
		else
			min = Double.valueOf(df.format(5));
	}

}
