/*
 * Reports the condition as effective only while the allocatable is enabled and the ClkOut input
 * value is nonzero; a zero value also stores an error message naming the selected clock source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.cac.Messages;

public class ClkOut25MCondition extends ClockCondition {

	@Override
	public boolean getEffective() {
		if (!allocatable.getEnable()) {
			return false;
		}
		boolean isClockSourceEnable = true;

		String source = optClockSource.getSelection().getName();

		if (Double.compare((Double) inputSocketClkOut.getValue(), 0) == 0) {
			errMessage = Messages.clkSrcErrTip.replace("xxx", source);
			isClockSourceEnable = false;
		}

		return isClockSourceEnable;
	}
}
