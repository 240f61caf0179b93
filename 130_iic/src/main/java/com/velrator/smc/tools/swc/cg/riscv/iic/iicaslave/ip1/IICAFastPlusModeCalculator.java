/*
 * Validates the counting clock for fast plus mode in the same way as fast mode, with a lower bound
 * of 10000000: 9999999 raises the invalid-clock error and 10000000 clears it.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicaslave.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class IICAFastPlusModeCalculator extends AbstractItemValueCalculator {

	private IInputSocket clockSocket;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// Get the socket and register it
		IAllocatableOptionSource optionSource = this.getItem().getOption().getPeers();
		this.clockSocket = optionSource.getInputSocket(IP1Constants.INPUTSOCKET_CLOCK);
		this.registerCalculateTrigger(this.clockSocket);
	}

	@Override
	protected void calculateInput() {
		// A socket issue takes precedence and is copied to the item, so the clock value is read
		// only when the socket reports none.
		IIssue inputissue = this.checkIssue(this.clockSocket);
		if (inputissue != null) {
			this.setIssue(inputissue);
			return;
		}

		double clock = (double) this.clockSocket.getValue();
		if (clock < 10000000) {
			IICAInvalidClkIssue issue = new IICAInvalidClkIssue();
			issue.setClockRange(">=10", "PCLKB");
			this.setIssue(issue);
		} else {
			this.setIssue(null);
		}
	}

	@Override
	protected void calculateActualInput() {
	}

	@Override
	protected void calculateRegisterValue() {
	}
}
