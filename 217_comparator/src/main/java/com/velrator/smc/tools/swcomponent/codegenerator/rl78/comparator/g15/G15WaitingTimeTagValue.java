/*
 * Produces a wait-count tag string from the CountingClock input socket on the allocatable's option
 * source. When that clock is zero, the code uses fCLK_MAX instead.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class G15WaitingTimeTagValue extends AbstractTagValueCalculator {

public G15WaitingTimeTagValue() {
	}

	public String getValue() {
		double waittime = 100;
		IAllocatableOptionSource source = (this
				.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class));

		IInputSocket inputClock = source
				.getInputSocket("CountingClock");
		IInputSocket inputClock_Max = source
				.getInputSocket("fCLK_MAX");

		double InputClockValue = (Double) (inputClock.getValue());

		// fall back to the maximum clock when no counting clock is set
		if (InputClockValue == 0) {
			InputClockValue = (Double) (inputClock_Max.getValue());
		}
		// wait count from the clock in MHz, at least 1
		double value = Math
				.ceil((InputClockValue / 1000000 * waittime - 8) / 12);
		// At 24 MHz: (2400 − 8) / 12 = 199.33, rounded up to 200. A clock of 0.08 MHz or less
		// gives zero or below, which becomes 1.
		if (0 >= value) {
			value = 1;
		}
		return String.valueOf((int) value);
	}
}
