/*
 * Watches the counting clock socket and only reports an issue derived from it; it sets no register
 * value and no actual value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class OperationClockCalculator extends AbstractItemValueCalculator {

	private IInputSocket inputClock;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		inputClock = source.getInputSocket(IP3Constants.INPUTSOCKET_CLOCK);
		registerCalculateTrigger(inputClock);
	}

	protected void calculateInput() {
		
		// The issue is replaced on each recalculation with the result of checkIssue for the
		// current clock socket.
		setIssue(checkIssue(inputClock));
	}

	protected void calculateRegisterValue() {
		// no register value
	}

	protected void calculateActualInput() {
	}

}
