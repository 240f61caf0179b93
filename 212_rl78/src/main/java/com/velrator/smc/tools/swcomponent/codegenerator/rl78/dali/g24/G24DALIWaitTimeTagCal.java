/*
 * Computes the wait count written into a template tag from the fCLK input clock.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class G24DALIWaitTimeTagCal extends AbstractTagValueCalculator {

	/**
	 * Get the value to replace the tag
	 * 
	 * @return the value
	 */
	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IInputSocket inputClock = source.getInputSocket("fCLK");
		// The value is unboxed as a Double, so a null or non-Double socket value throws here.
		double fclk = (Double) inputClock.getValue();
		double waitTime = 1400; 
		if (fclk == 0) {
			fclk = 48 * 1000000;
		}

		// At the 48 MHz fallback, (48 × 1400 − 8) / 12 = 5599.33, which is rounded up to 5600. Any
		// result below 1 is raised to 1.
		int waitCount = (int) Math.ceil(((fclk / 1000000) * waitTime - 8) /12);
		if (waitCount < 1) {
			waitCount = 1;
		}
		return String.format("%d", waitCount);
	}
}
