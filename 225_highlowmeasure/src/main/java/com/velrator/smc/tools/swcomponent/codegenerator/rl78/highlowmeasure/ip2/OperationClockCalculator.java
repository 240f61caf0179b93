/*
 * Recomputes the operation clock item's issue whenever the fCLK input socket changes. It only
 * reports that socket's issue and produces no register or actual value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * Operation Clock calculator of TAU
 * 
 *
 */
public class OperationClockCalculator extends AbstractItemValueCalculator {

	/**
	 * Set only in registerCalculateTriggers, so calculateInput relies on that method having run
	 * first.
	 */
	private IInputSocket inputClock;
	
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#registerCalculateTriggers()
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		// Set items as trigger
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		inputClock = source.getInputSocket(IP2Constants.INPUTSOCKET_FCLK);
		registerCalculateTrigger(inputClock);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void calculateInput() {
		// The issue comes straight from checkIssue on fCLK, so a problem on the clock socket shows
		// on this item.
		setIssue(checkIssue(inputClock));
	}

	/**
	 * No need to calculate
	 */
	@Override
	protected void calculateRegisterValue() {
		return;
	}
	
	/**
	 * No need to calculate
	 */
	@Override
	protected void calculateActualInput() {
		return;
	}
}
