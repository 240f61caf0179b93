/*
 * Narrows the base condition: effective only when the allocatable is enabled and the HOCO clock
 * socket reports a nonzero value, otherwise recording an error that names the selected source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.cac.Messages;

public class HocoClockCondition extends ClockCondition {

	@Override
	public boolean getEffective() {
		if (!allocatable.getEnable()) {
			return false;
		}

		boolean isClockSourceEnable = true;
		String source = optClockSource.getSelection().getName();
		if (Double.compare((Double)(inputSocketCacHclk.getValue()), 0) ==0) {
			errMessage = Messages.clkSrcErrTip.replace("xxx", source);
			isClockSourceEnable = false;
		}

		return isClockSourceEnable;
	}

}
