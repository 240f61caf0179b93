/*
 * Watches the PCLKB socket and the operation clock and division options. On any change it only
 * reports an issue for the PCLKB socket and produces no register or actual value.
 */
package com.velrator.smc.tools.swc.cg.riscv.delaycount.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class OperationClockCalculator extends AbstractItemValueCalculator {
	private IInputSocket	inputClock;
	private IOption			operationClock;
	private IOption			clockDivision;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

		inputClock = optionSource.getInputSocket(IP1Constants.INPUTSOCKET_PCLKB);
		registerCalculateTrigger(inputClock);

		operationClock = optionSource.getOption(IP1Constants.OPTION_OPERATION_CLOCK);
		registerCalculateTrigger(operationClock);

		clockDivision = optionSource.getOption(IP1Constants.OPTION_COUNTING_CLOCK);
		registerCalculateTrigger(clockDivision);
	}

	protected void calculateInput() {
		// The issue comes from the base class check of the input socket and is set again on each
		// recalculation.
		setIssue(checkIssue(inputClock));
	}

	protected void calculateRegisterValue() {
	}

	protected void calculateActualInput() {
	}
}
