package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * The OperationClockCalculator class is calculated the operation clock of input
 * pulse interval measurement.
 * 
 */
public class OperationClockCalculator extends AbstractItemValueCalculator {

	private IInputSocket inputClock;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

		inputClock = optionSource.getInputSocket(IP1Constants.INPUTSOCKET_FCLK);
		// fCLK is the only trigger, so the issue is re-evaluated whenever that socket changes.
		registerCalculateTrigger(inputClock);
	}

	@Override
	protected void calculateInput()
	{
		// Only the issue state is computed. The register value and actual input stay untouched.
		setIssue(checkIssue(inputClock));
	}
	
	@Override
	protected void calculateRegisterValue() {
		// do not need to calculate the register value

	}

	@Override
	protected void calculateActualInput() {
		// do not need to calculate the actual input

	}

}
