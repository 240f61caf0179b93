/*
 * Validates the RTC operating clock, in Hz, read from the input socket. An issue the socket
 * already reports takes priority. Otherwise the value must be non-zero and within 32.768 kHz to 4
 * MHz, and the issue found, or null when the value is valid, is stored with setIssue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.f1kh;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInput;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputErrorIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1.ClockOutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1.OperationClockCalculator;

public class F1KHOperationClockCalculator extends OperationClockCalculator {

	private static final double NUMBER_OF_32768 = 32768.0;
	private static final double NUMBER_OF_4000000 = 4000000.0;

	@Override
	protected void verifyValue() {
		IIssue issue = checkInputSocketIssue(getInputSocket());
		double clock = (Double)getInputSocket().getValue();
		if (issue == null) {
			// Values below 0.001 count as no clock and raise an input error naming the selected
			// source, so 0.0 fails here rather than as out of range.
			if ( clock < 0.001 ) {
				InputErrorIssue issueErr = new InputErrorIssue();
				IInput socketInput = getInputSocket().getInput(getInputSocket().getSelection());
				issueErr.setInput(socketInput.getName(), socketInput.getSource().getName());
				setIssue(issueErr);
			} else if (clock < NUMBER_OF_32768 || clock > NUMBER_OF_4000000) {
				ClockOutRangeIssue issueErr = new ClockOutRangeIssue();
				issueErr.setRange(Messages.RTCClockTxt, "32.768KHz", "4MHz");
				setIssue(issueErr);
			} else {
				setIssue(null); 
			}
		} else {
			setIssue(checkInputSocketIssue(getInputSocket())); 
		}
	}
}
