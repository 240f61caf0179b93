package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * 
 * The calculator for IP2 operation clock.
 * This is used for checking input pulse interval clock is output or not.
 * 
 */
public class OperationClockCalculator extends AbstractItemValueCalculator
{
	/**
	 * the operation clock
	 */
	private IInputSocket inputClock;
	
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		inputClock = source.getInputSocket(IP2Constants.INPUTSOCKET_FCLK);
		// The fCLK socket is registered without a null check, so it must exist among the peers.
		registerCalculateTrigger(inputClock);
	}
	
	/**
	 * Only the issue state is derived here; the register value and the actual input are never
	 * computed by this calculator.
	 */
	protected void calculateInput()
	{
		setIssue(checkIssue(inputClock));
	}

	@Override
	protected void calculateRegisterValue()
	{
		//donothing
	}

	@Override
	protected void calculateActualInput()
	{
		
		
	}

}
