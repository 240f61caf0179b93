/*
 * Checks the counting clock input socket for this item. The socket is the only trigger this class
 * adds, so each change to it reruns calculateInput, which sets the item's issue from checkIssue on
 * that socket. Register value and actual input are never computed here.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * Counting clock Calculator.
 */
public class OperationClockCalculator extends AbstractItemValueCalculator {
	
	/** Operation Clock.*/
	private IInputSocket inputClock; 
	
	/**
	 * Register calculate trigger.
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource parent = getItem().getOption().getPeers();
		inputClock = parent.getInputSocket(IP1Constants.INPUTSOCKET_FCLK);
		registerCalculateTrigger(inputClock);
	}

	/**
	 * Calculate the input string
	 */
	@Override
	protected void calculateInput() {
		// The issue is recomputed on every trigger, so an issue reported earlier is replaced as
		// soon as the socket changes.
		setIssue(checkIssue(inputClock));
	}

	/**
	 * Calculate the register value
	 */
	@Override
	protected void calculateRegisterValue() {
		
	}

	/**
	 * Calculate the actual input
	 */
	@Override
	protected void calculateActualInput() {
		
	}
}
