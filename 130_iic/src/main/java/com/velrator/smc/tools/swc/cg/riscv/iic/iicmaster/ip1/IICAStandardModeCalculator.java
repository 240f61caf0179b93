/*
 * Reports an invalid-clock issue for the IICA master when the counting-clock input socket carries
 * a clock below 1000000. A change to that socket re-runs the check. Any issue already on the
 * socket is passed on unchanged. This calculator sets no actual input and no register value.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.ip1;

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

		clockSocket = optionSource.getInputSocket(IP1Constants.INPUTSOCKET_CLOCK);

		registerCalculateTrigger(clockSocket);
	}

	protected void calculateInput() {

		// An issue on the clock socket is forwarded as is, and the cast of its value below is
		// skipped.
		IIssue inputissue = checkIssue(clockSocket);
		if (inputissue != null) {
			setIssue(inputissue);
			return;
		}
		double clock = (Double) clockSocket.getValue();

		// For example, a clock of 500000 sets an IICAInvalidClkIssue with the range ">=1" and
		// PCLKB, while 1000000 clears the issue.
		if (clock < 1000000) {
			IICAInvalidClkIssue issue = new IICAInvalidClkIssue();
			issue.setClockRange(">=1","PCLKB");
			setIssue(issue);

		} else {
			setIssue(null);
		}
	}

	protected void calculateActualInput() {
	}

	@Override
	protected void calculateRegisterValue() {
	}

}
