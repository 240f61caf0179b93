/*
 * Computes a wait count from the counting clock: the clock divided by one million, times 10, minus
 * 8, divided by 12 and rounded up, with a floor of 1.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class L23WaitingTimeTagValue extends AbstractTagValueCalculator  {

	@Override
	public String getValue() {
		
		double waittime = 10.0; 
		IAllocatableOptionSource  source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IInputSocket inputClock = source.getInputSocket("CountingClock");
		IInputSocket inputClock_Max = source.getInputSocket("fCLK_MAX");
		
		double InputClockValue = (double)inputClock.getValue();

		// A counting clock of zero falls back to fCLK_MAX.
		if (InputClockValue == 0) {
			InputClockValue = (double)inputClock_Max.getValue();
		}
		
		// Example: 32000000 gives ceil((320 - 8) / 12) = 26, and 1000000 gives ceil(2 / 12) = 1.
		// At or below 800000 the value is zero or negative and becomes 1.
		double value = Math.ceil(( InputClockValue/1000000 *waittime - 8.0)/12.0);
		if (0 >= value) {
			value = 1.0;
		}

		return String.valueOf((int)value);
	}

}
