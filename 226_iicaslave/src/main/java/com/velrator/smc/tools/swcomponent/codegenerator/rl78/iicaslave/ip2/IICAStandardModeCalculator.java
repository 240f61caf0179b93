/*
 * Checks that the counting clock is at least 1 MHz for standard mode, and recalculates whenever
 * the clock socket changes. registerCalculateTriggers fills clockSocket and must run first. An
 * issue from the socket is passed through unchanged; a lower clock sets an invalid-clock error;
 * otherwise the issue is cleared. No actual input or register value is produced.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.ip2;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class IICAStandardModeCalculator extends AbstractItemValueCalculator {

	private IInputSocket clockSocket;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

		clockSocket = optionSource.getInputSocket(IP2Constants.INPUTSOCKET_CLOCK);

		registerCalculateTrigger(clockSocket);
	}

	@Override
	protected void calculateInput() {

		IIssue inputissue = checkIssue(clockSocket);
		if (inputissue != null) {
			setIssue(inputissue);
			return;
		}

		double clock = (Double) clockSocket.getValue();
		// Example: 1 000 000 Hz passes, while 999 999 Hz raises the ">=1" issue.
		if(clock < 1000000){
			IICAInvalidClkIssue issue = new IICAInvalidClkIssue();
			issue.setClockRange(">=1","fCLK");
			setIssue(issue);

		} else {
			setIssue(null);

		}
	}

	@Override
	protected void calculateActualInput() {
		
	}

	@Override
	protected void calculateRegisterValue() {
	}

}
