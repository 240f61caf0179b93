/*
 * Reruns when the peer input clock changes, and in calculateInput reports whatever issue
 * checkIssue finds for that clock. The register-value and actual-input steps are empty.
 */
package com.velrator.smc.tools.swc.cg.riscv.square.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class OperationClockCalculator extends AbstractItemValueCalculator {
	// Input Socket
	private IInputSocket	inputClock;
	

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource source = this.getItem().getOption().getPeers();
		
		// input socket
		inputClock = source.getInputSocket(IP1Constants.INPUTSOCKET_PCLKB);
		registerCalculateTrigger(inputClock);
	}
	protected void calculateInput() {
		// The issue comes straight from checkIssue on the socket found in
		// registerCalculateTriggers.
		setIssue(checkIssue(inputClock));
	}
	@Override
	protected void calculateRegisterValue() {

	}

	@Override
	protected void calculateActualInput() {

	}

}
