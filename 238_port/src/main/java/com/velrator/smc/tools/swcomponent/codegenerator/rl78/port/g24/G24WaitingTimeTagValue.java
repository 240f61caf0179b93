/*
 * Computes the loop count for a 10 us delay from the counting clock and returns it as a decimal
 * string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class G24WaitingTimeTagValue extends AbstractTagValueCalculator {

	public String getValue() {
		
		// delay of 10us
		double waittime = 10.0;
		
		IAllocatableOptionSource Source =getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IInputSocket InputClock = Source.getInputSocket("CountingClock");
		IInputSocket InputClock_Max = Source.getInputSocket("fCLK_MAX");
		double InputClockValue = (Double) InputClock.getValue();
		// A zero counting clock falls back to fCLK_MAX when that socket exists. If the clock stays
		// zero, the formula gives ceil(-8/12) = 0, which is then raised to 1.
		if (InputClock_Max != null && InputClockValue == 0) InputClockValue = (Double)InputClock_Max.getValue();
		// wait count = (clock cycles in the delay time - 8) / 12, rounded up
		
		int waitCount = (int)Math.ceil((((InputClockValue/1000000.0) * waittime) - 8.0) / 12.0);
		
		if (waitCount <= 0) 
			waitCount = 1;
		return String.format("%d", waitCount);
	}

}
