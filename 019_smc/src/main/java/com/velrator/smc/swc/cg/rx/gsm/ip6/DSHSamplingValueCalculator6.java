package com.velrator.smc.swc.cg.rx.gsm.ip6;

import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.InSampleValueCalculator;

/**
 * This class calculates a default value and a range of Option "Sampling Time".
 */
public class DSHSamplingValueCalculator6 extends InSampleValueCalculator {

	/**
	 * Calculate Range from ADCLK.
	 */
	@Override
	protected void setRange() {
		// The range spans 4 to 255 ADCLK cycles; adclk 50 gives 0.08 to 5.1 before df formatting.
		min = Double.valueOf(df.format(4.0 / adclk));
		max = Double.valueOf(df.format(255.0 / adclk));
	}
}
