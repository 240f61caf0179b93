/*
 * Computes a wait count from the counting clock in MHz as (MHz*20 - 8)/12, rounded up and never
 * below 1. It falls back to the fCLK_MAX socket when the counting clock is 0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class G16IICWaitingTime2TagValue extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource allocator = getTag()
				.getPeers().getAllocatalbe().getAdapter(
						IAllocatableOptionSource.class);
		IInputSocket inputClock = allocator.getInputSocket("CountingClock");
		IInputSocket inputClockMax = allocator.getInputSocket("fCLK_MAX");
		double inputClockValue = (Double) inputClock.getValue();
		if (inputClockValue == 0.0) {
			inputClockValue = (Double) inputClockMax.getValue();
		}
		double value = (((inputClockValue / 1000000) * 20.0) - 8) / 12;
		// Adding 1 before the int cast rounds fractions up, so 32 MHz gives 52.67 and then 53.
		if (value > (int) value) {
			value = value + 1;
		}
		if (0.0 >= value) {
			value = 1;
		}
		return String.valueOf((int) value);
	}

}
