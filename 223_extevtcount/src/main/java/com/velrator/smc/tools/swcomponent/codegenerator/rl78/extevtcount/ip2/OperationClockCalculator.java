package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * <p>
 * This class is used to check operation clock.<br />
 * </p> 
 *
 */
public class OperationClockCalculator extends AbstractItemValueCalculator {

	/** The input socket of the fCLK. */
	private IInputSocket inputClock;
		
	/**
	 * The fCLK input socket is the only trigger. The issue is rechecked each time the clock input
	 * changes.
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		
		// access Operation Clock input socket
		inputClock = source.getInputSocket(IP2Constants.INPUTSOCKET_FCLK);
		registerCalculateTrigger(inputClock);
	}
	
	/* 
	 * Sets the issue of the fCLK input socket.
	 * @see AbstractItemValueCalculator#calculateInput()
	 */
	@Override
	protected void calculateInput() {
		// This calculator only produces an issue. Input, actual and register values are left
		// untouched.
		setIssue(checkIssue(inputClock));
	}

	/* 
	 * Do nothing
	 * @see AbstractItemValueCalculator#calculateActualInput()
	 */
	@Override
	protected void calculateActualInput() {
		// Do nothing
	}
	
	/*  Do nothing
	 * @see AbstractItemValueCalculator#calculateRegisterValue()
	 */
	@Override
	protected void calculateRegisterValue() {
		// Do nothing
	}
}
