package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.ip1.BitrateValueCalculator;

/**
 * This class extends BitrateValueCalculator class to create bitrate value calculator.
 * In this class, it fills operations for C1M platform.
 *
 */
public class C1MBitrateValueCalculator extends BitrateValueCalculator {

	/**
	 * Limits the maximum bitrate to 5 Mbps and to PCLK / 8.
	 */
	@Override
	protected void updateBitrateRange(){
		// The caps run after the base range, so the smaller of 5 Mbps and PCLK/8 wins. For
		// example, PCLK 80 MHz gives 10 Mbps, which is capped to 5 Mbps.
		super.updateBitrateRange();
		if(this.max>5000000){
			this.max=5000000;
		}
		if(this.max>this.pclk/8.0){
			this.max=this.pclk/8.0;
		}
	}
}
