/*
 * Sets the sampling range to 6 to 255 AD clock cycles; adclk 32 gives 0.1875 to 7.96875 before
 * formatting.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.InSampleValueCalculator;

public class InSampleValueCalculatorIP3 extends InSampleValueCalculator {

	@Override
	protected void setRange() {
		min = Double.valueOf(df.format(6 / adclk));
		max = Double.valueOf(df.format(255 / adclk));
	}
}
