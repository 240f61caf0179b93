/*
 * Ties an item's issue state to the fCLK input socket. registerCalculateTriggers finds the socket
 * and registers it as a trigger, and calculateInput copies the socket's issue onto the item.
 * Register and actual values are not computed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class OperationClockCalculator extends AbstractItemValueCalculator {

	private IInputSocket inputClock;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		inputClock = source.getInputSocket(IP1Constants.INPUTSOCKET_FCLK);
		registerCalculateTrigger(inputClock);
	}

	@Override
	protected void calculateInput() {
		// The result is set even when it is null, so an issue from an earlier calculation is
		// dropped once the socket is back in order.
		setIssue(checkIssue(inputClock));
	}

	@Override
	protected void calculateRegisterValue() {
		// No need do anything.
	}

	@Override
	protected void calculateActualInput() {
		// No need do anything.
	}
	
}
