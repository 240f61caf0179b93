/*
 * Computes a count for a 10 microsecond wait: ceil((clock / 1,000,000 × 10 − 8) / 12). The
 * fCLK_MAX input is used when the counting clock reads 0. For example, 32,000,000 gives ceil(312 /
 * 12) = 26.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Value calculator class of the waiting time count
 *
 */
public class G23WaitingTimeTagValue extends AbstractTagValueCalculator {

	public String getValue() {
		double waittime = 10.0; // waiting time; unit: microsecond
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IInputSocket inputClock = source.getInputSocket("CountingClock");
		IInputSocket inputClock_Max = source.getInputSocket("fCLK_MAX");
		double InputClockValue = (Double) inputClock.getValue();
		if (InputClockValue == 0) {
			InputClockValue = (Double) inputClock_Max.getValue();
		}
		double value = Math.ceil((InputClockValue / 1000000 * waittime - 8) / 12);
		double baseValue = 0;
		// A clock of 500,000 gives ceil(−3 / 12), which is −0.0, and it becomes 1, so the result
		// is never below 1.
		if (baseValue >= value) {
			value = 1;
		}
		return String.valueOf((int) value);
	}
}
