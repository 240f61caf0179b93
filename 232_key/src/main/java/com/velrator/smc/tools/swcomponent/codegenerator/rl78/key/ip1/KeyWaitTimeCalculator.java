/*
 * Computes the key wait loop count written into a tag. It reads the fCLK clock through the
 * allocatable's option source and falls back to fCLK_MAX when fCLK is 0.0. It then converts the
 * clock to a count of at least 1 that covers waitTime.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * KeyWaitTimeCalculator is used to calculate the key wait count
 * 
 */
public class KeyWaitTimeCalculator extends AbstractTagValueCalculator {
	/**
	 * Subclasses can change this value, which is in microseconds, to lengthen or shorten the wait
	 * the count must cover.
	 */
	protected double waitTime = 1.0; // us

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = this.getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IInputSocket fCLKClock = optionSource.getInputSocket(KRConstants.FCLK);
		IInputSocket fCLKMaxClock = optionSource.getInputSocket(KRConstants.FCLK_MAX);
		
		double fclk = (Double)fCLKClock.getValue();
		// Switches to the maximum clock only when fCLK reads exactly 0.0 and an fCLK_MAX socket
		// exists; otherwise 0.0 stays in use.
		if (fclk == 0.0 && fCLKMaxClock != null) {
			fclk = (Double)fCLKMaxClock.getValue();
		}
		// Converts Hz to MHz, so multiplying by waitTime in microseconds gives a number of clock
		// cycles.
		fclk = fclk / 1000000;
	
		// Example at 24 MHz: (24*1 - 8) / 12 = 1.33, which rounds up to 2. At 32 MHz it is exactly
		// 2. At 4 MHz the result is negative, ceil gives 0, and the next line raises it to 1.
		int waitCount = (int) Math.ceil((fclk * waitTime - 8) / 12.0);
		waitCount=waitCount<1?1:waitCount;
		return String.format("%d", waitCount);
	}
}
