/*
 * Checks that the counting clock is fast enough for fast-plus mode, in the same way as the
 * fast-mode check but with a 10 MHz floor. A socket fault is passed on; otherwise the result is
 * one invalid-clock error or no issue. No actual input or register value is produced.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class IICAFastPlusModeCalculator extends AbstractItemValueCalculator {

	private IInputSocket clockSocket;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

		clockSocket = optionSource.getInputSocket("CountingClock");
		registerCalculateTrigger(clockSocket);
	}

	@Override
	protected void calculateInput() {
		IIssue inputissue = checkIssue(clockSocket);
		if (inputissue != null) {
			setIssue(inputissue);
			return;
		}

		double clock = (double) clockSocket.getValue();

		// Exactly 10000000 Hz passes. Any lower value gives the error naming PCLKB and ">=10".
		if (clock < 10000000) {
			IICAInvalidClkIssue issue = new IICAInvalidClkIssue();
			issue.setClockRange(">=10", "PCLKB");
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
