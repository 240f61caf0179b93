/*
 * Validates the fCLK input socket for the operation-clock item. Whenever the socket, the
 * operation-clock option or the division option changes, calculateInput reruns the framework's
 * socket check and stores its issue. No register value or actual input is computed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class OperationClockCalculator extends AbstractItemValueCalculator {
	private IInputSocket inputClock;
	private IOption operationClock;
	private IOption clockDivision;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

		inputClock = optionSource.getInputSocket(IP1Constants.INPUTSOCKET_FCLK);
		registerCalculateTrigger(inputClock);

		// The operation clock and division are only triggers here; their values are not read, but
		// a change still reruns the socket check.
		operationClock = optionSource.getOption(IP1Constants.OPTION_OPERATION_CLOCK);
		registerCalculateTrigger(operationClock);

		clockDivision = optionSource.getOption(IP1Constants.OPTION_COUNTING_CLOCK);// get "ClockSource".
		registerCalculateTrigger(clockDivision);
	}

	// only implements calculateInput(), not care others.
	@Override
	protected void calculateInput() {
		setIssue(checkIssue(inputClock));
	}

	@Override
	protected void calculateRegisterValue() {
	}

	@Override
	protected void calculateActualInput() {
	}
}
