/*
 * Ineffective when the allocatable is disabled. Otherwise it requires a nonzero lptclk and a
 * clock-source value of "1", and pclkb and iclk of at least 4000 times lptclk/1000. On failure it
 * sets errMessage to the matching reason.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpt.ip1b;

import com.velrator.smc.tools.swcomponent.codegenerator.lpt.Messages;

public class IWDTClockCondition extends ClockCondition
{

	@Override
	public boolean getEffective ()
	{
		if (!allocatable.getEnable ()) {
			return false;
		}
		boolean isClockSourceEnable = true;

		String source = (String) inputSocketLptClockSource.getValue ();
		if (Double.compare (((Double) inputSocketLptclk.getValue ()).doubleValue (), 0) != 0) {
			clockFrequency = ((Double) inputSocketLptclk.getValue ()).doubleValue () / 1000;
		}
		if (Double.compare (((Double) inputSocketLptclk.getValue ()).doubleValue (), 0) == 0
				|| !("1".equals (source))) {
			errMessage = Messages.LPT_errSourceErrorIWDT;
			isClockSourceEnable = false;
		}
		else {
			// With lptclk 32768, clockFrequency is 32.768, so both pclkb and iclk must be at least
			// 131072.
			if (((Double) inputSocketPclkb.getValue ()).doubleValue () < clockFrequency * 4000
					|| ((Double) inputSocketIclk.getValue ()).doubleValue () < clockFrequency * 4000) {
				errMessage = Messages.LPT_errInvalidSetting;
				isClockSourceEnable = false;
			}
		}

		return isClockSourceEnable;
	}

}
