/*
 * Bounds a channel's sampling time according to the PCLKB to ADCLK ratio and recomputes when
 * either clock changes. setRange converts both frequencies to MHz and sets min to 6 ADCLK cycles
 * when PCLKB is half of ADCLK, otherwise 5. It sets max to 255 cycles, and each bound is passed
 * through the inherited df format.
 */
package com.velrator.smc.swc.cg.rx.csm.ip6;

import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.InputSamplingValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class InputSamplingValueCalculator6 extends InputSamplingValueCalculator{

	protected IInputSocket inputClockB;

	protected double pclkb;
	protected double adpclk;
	
	protected void registerCalculateTriggers()
	{
		// Keeps the parent's registrations and adds PCLKB as a trigger.
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		inputClockB = source.getInputSocket("CountClockB");
		
			registerCalculateTrigger(inputClockB);
	}
	
	protected void setRange() {
		double freqB = (Double)inputClockB.getValue();
		double freqAD = (Double)inputADClock.getValue();
		// If either clock is zero, the previous min and max stay.
		if(Double.compare(freqB, 0.0) != 0 && Double.compare(freqAD, 0.0) != 0){
			pclkb = freqB / 1000000.0;
			adpclk = freqAD / 1000000.0;
			// E.g. PCLKB 16 MHz and ADCLK 32 MHz give ratio 0.5 and min 6/32 = 0.1875; equal
			// clocks give min 5/32 = 0.15625; max is 255/32 = 7.96875 in both cases.
			double clkRatio = pclkb / adpclk;
			// PCLKB:ADCLK = 1:2 needs one more ADCLK cycle
			if(Double.compare(clkRatio, 0.5) == 0)
			{
				this.min = Double.valueOf(df.format(6 / adpclk));
			}else
			{
				this.min = Double.valueOf(df.format(5 / adpclk));
			}
			this.max = Double.valueOf(df.format(255 / adpclk));
			}
	}

}
