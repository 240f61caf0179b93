/*
 * Validates the RTCATCKI operation clock for the U2A RTC by overriding the inherited verifyValue,
 * storing one issue or null through setIssue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.u2a;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInput;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputErrorIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1.ClockOutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1.OperationClockCalculator;

public class U2AOperationClockCalculator extends OperationClockCalculator
{
	/**
	 * Accepted clock range in Hz, inclusive at both ends, matching the "0.24MHz" and "2.5MHz"
	 * labels.
	 */
	private final static double LOWER_CLOCK_LIMIT = 240000.0;
	private final static double UPPER_CLOCK_LIMIT = 2500000.0;

	@Override
	protected void verifyValue()
	{
		// A socket issue takes precedence, so the zero and range checks run only when the socket
		// reports none.
		IIssue issue = checkInputSocketIssue(getInputSocket());
        double clock = (Double) getInputSocket().getValue();
        
        /* -- Judge input socket source -- */
		if (null == issue)
		{
			// check clock, if clock is (nearly) zero, set error
			if (clock < 0.001)
			{
				// Values below 0.001 count as zero and yield an input error naming the selected
				// input and its source.
				InputErrorIssue issueErr = new InputErrorIssue();
				IInput socketInput = getInputSocket().getInput(
						getInputSocket().getSelection());
				issueErr.setInput(socketInput.getName(), socketInput
						.getSource().getName());
				setIssue(issueErr);
			}
			// check clock range
			else if (clock < LOWER_CLOCK_LIMIT || clock > UPPER_CLOCK_LIMIT)
			{
				// Example: a 32768 Hz clock is below 240000, so an out-of-range issue quoting both
				// limits is set.
				ClockOutRangeIssue issueErr = new ClockOutRangeIssue();
				issueErr.setRange(com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1.Messages.RTCClockTxt,
						"0.24MHz", "2.5MHz");
				setIssue(issueErr);
			}
			else
			{
				setIssue(null);
			}
		}
		else
		{
			setIssue(checkInputSocketIssue(getInputSocket()));
		}
	}
}
