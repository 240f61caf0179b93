/*
 * Sets the allowed sampling-time range from both counting clock B and the AD clock, and adds a
 * trigger on "CountingClockB" to the parent's triggers so the range is recalculated when that
 * clock changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.InSampleValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class InSampleValueCalculatorIP2 extends InSampleValueCalculator {
	protected IInputSocket inputClockB;
	protected double clkb;
	
    /**
     * Set up listeners be listen on the item and act accordingly to the item and its dependences.
     */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		inputClockB = source.getInputSocket("CountingClockB");
		registerCalculateTrigger(inputClockB);
	}
	
	@Override
	protected void setRange(){
		double freqB = (Double) inputClockB.getValue();
		double freqAD = (Double) inputADClock.getValue();
		// If either frequency is zero, the method returns and min and max keep their earlier
		// values.
		if (Double.compare(freqB, 0) == 0 || Double.compare(freqAD, 0) == 0)
		return;
		// Hz become MHz, so dividing a cycle count by a clock gives microseconds.
		clkb = freqB / 1000000.0;
		adclk = freqAD / 1000000.0;
		double clkRatio = clkb/adclk;
		// A clock ratio of exactly 0.5 or 0.25 raises the minimum to 6 AD cycles; otherwise it is
		// 5. For example, clkb 32 and adclk 64 give a ratio of 0.5, so min = 6/64 = 0.09375 before
		// df formatting, and max = 255/64 = 3.984375.
		if (Double.compare(clkRatio, 0.5) == 0 || Double.compare(clkRatio, 0.25) == 0 ){
			min = Double.valueOf(df.format(6 / adclk));
		}else {
			min = Double.valueOf(df.format(5 / adclk));
		}
		max = Double.valueOf(df.format(255 / adclk));
	}
	
}
