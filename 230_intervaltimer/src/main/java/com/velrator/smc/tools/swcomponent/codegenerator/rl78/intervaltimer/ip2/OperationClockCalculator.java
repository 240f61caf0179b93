/*
 * Item calculator that only validates the CountingClock input socket and recalculates whenever it
 * changes. Its register and actual-value steps do nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class OperationClockCalculator extends AbstractItemValueCalculator {
	private IInputSocket inputClock;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		inputClock = source.getInputSocket(IP2Constants.INPUTSOCKET_FCLK);
		registerCalculateTrigger(inputClock);
	}

	@Override
	protected void calculateInput() {
		// The issue shown is whatever checkIssue reports for the socket.
		setIssue(checkIssue(inputClock));
	}

	@Override
	protected void calculateRegisterValue() {
	}

	@Override
	protected void calculateActualInput() {
	}
}
