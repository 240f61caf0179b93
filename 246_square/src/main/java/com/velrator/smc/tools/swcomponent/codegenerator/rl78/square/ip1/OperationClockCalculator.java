package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * Calculator for operation clock
 */
public class OperationClockCalculator extends AbstractItemValueCalculator
{
	/** Operation Clock Socket */
	private IInputSocket inputClock;

	@Override
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();

		IAllocatableOptionSource source = getItem().getOption().getPeers();
		inputClock = source.getInputSocket(IP1Constants.INPUTSOCKET_FCLK);
		registerCalculateTrigger(inputClock);
	}

	@Override
	protected void calculateInput()
	{
		// The issue depends only on the fCLK socket, and it is re-checked whenever the trigger
		// registered above fires.
		setIssue(checkIssue(inputClock));
	}

	@Override
	protected void calculateRegisterValue()
	{
		// This item does not have any register.
	}

	@Override
	protected void calculateActualInput()
	{
		// This item does not have actual value.
	}
}
