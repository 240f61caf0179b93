/*
 * Narrows the inherited baud rate calculation to a range of 200 to 153600 and reports an issue
 * when the actual clock cannot reach that range.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g23;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ClockRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.UartaBaudrateValueCalculator;

public class G23UartaBaudrateValueCalculator extends
		UartaBaudrateValueCalculator {

	@Override
	protected double getMaxBaudrate() {
		return 153600;
	}

	@Override
	protected double getMinBaudrate() {
		return 200;
	}

	@Override
	protected IIssue getClockRangeIssue() {
		ClockRangeIssue issue = new ClockRangeIssue();
		// With limits 200 and 153600, the clock must lie between 2 × 200 × 2 = 800 and 2 × 153600
		// × 255 = 78336000; outside this, the message gets 0.8 and 78336 after division by 1000.
		double minClock = 2.0 * this.getMinBaudrate() * 2.0;
		double maxClock = 2.0 * this.getMaxBaudrate() * 255.0;
		if (minClock > this.getClockActualValue()
				|| maxClock < this.getClockActualValue()) {
			issue.setMessage(minToString(minClock / 1000),
					maxToString(maxClock / 1000));
			return issue;
		}
		return null;
	}

}
