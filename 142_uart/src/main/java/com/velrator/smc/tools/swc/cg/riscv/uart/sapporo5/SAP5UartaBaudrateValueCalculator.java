/*
 * Fixes the UARTA baud range at 200 to 153,600 and reports a clock-range issue when the clock
 * cannot cover that range.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.sapporo5;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swc.cg.riscv.uart.ip1.ClockRangeIssue;
import com.velrator.smc.tools.swc.cg.riscv.uart.ip1.UartaBaudrateValueCalculator;

public class SAP5UartaBaudrateValueCalculator extends UartaBaudrateValueCalculator {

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
		// The minimum is 200·2·2 = 800 and the maximum is 153,600·255·2 = 78,336,000. The message
		// gets these in thousands (0.8 and 78,336), and null means the clock is in range.
		double minClock = getMinBaudrate() * 2 * 2;
		double maxClock = getMaxBaudrate() * 255 * 2;
		if (minClock > getClockActualValue() || maxClock < getClockActualValue()) {
			issue.setMessage(
					minToString(minClock / 1000),
					maxToString(maxClock / 1000));
		} else {
			return null;
		}
		return issue;
	}

}
