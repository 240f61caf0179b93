package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * Operation Clock item is only validated value
 */
public class OperationClockCalculator extends AbstractItemValueCalculator {

	private IInputSocket	inputClock;
	
	/**
	 * Register trigger to calculate register/actual input value when reference option is changed
	 */
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// Set input clock
		IAllocatableOptionSource peers = getItem().getOption().getPeers();
		inputClock = peers.getInputSocket(IP3Constants.INPUTSOCKET_FCLK);
		// Recheck whenever fCLK changes so the issue stays current.
		registerCalculateTrigger(inputClock);
	}

	/**
	 * Only the fCLK socket is checked, and its issue is shown on this item; no register or actual
	 * value is produced.
	 */
	@Override
	protected void calculateInput() {
		setIssue(checkIssue(inputClock));
	}

	/**
	 * Method blank
	 */
	protected void calculateRegisterValue() {
		// There is no register
	}

	/**
	 * Method blank
	 */
	protected void calculateActualInput() {
		// don't set acturalinput parameter for operationClock
	}
}
