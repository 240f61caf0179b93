/*
 * Limits the DSH sampling time to between 4 and 255 ADCLK cycles, e.g. 0.125 to 7.96875 at adclk
 * 32, each passed through the inherited format.
 */
package com.velrator.smc.swc.cg.rx.csm.ip6;

import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.InputSamplingValueCalculator;

public class DSHSamplingValueCalculator6 extends InputSamplingValueCalculator{

	@Override
	protected void setRange() {
		this.min =  Double.valueOf(df.format(4.0 / adclk));	
		this.max =  Double.valueOf(df.format(255.0 / adclk));
	}

}
