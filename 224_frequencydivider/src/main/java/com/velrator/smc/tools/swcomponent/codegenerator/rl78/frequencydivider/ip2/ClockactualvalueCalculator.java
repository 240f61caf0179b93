/*
 * Computes the divided clock shown for the divider item and flags an issue on the operation clock
 * selection. registerCalculateTriggers looks up three peers (the prescaler option, the
 * counting-clock input socket and the operation option) and registers each as a trigger. The
 * fields stay null until it has run, so the calculate methods depend on that order. calculateInput
 * copies the input clock's issue state onto the selected operation item, and calculateActualInput
 * divides the clock by the prescaler.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ClockactualvalueCalculator extends AbstractItemValueCalculator
{

	private IInputSocket inputClock;
	private IOption clockDivision;
	private IOption clockCK;
	 
	// ------------------------------------------------------------------------

	/**
	 * register the event to call calculation 
	 */
	@Override
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		clockDivision = source.getOption(IP2Constants.OPTION_PRESCALER);
		registerCalculateTrigger(clockDivision);
		
		inputClock = source.getInputSocket(IP2Constants.INPUTSOCKET_IPERI1CLOCK);
		registerCalculateTrigger(inputClock);
		clockCK = source.getOption(IP2Constants.OPTION_OPERATION);
		registerCalculateTrigger(clockCK);

	}

	// ------------------------------------------------------------------------

	/**
	 * map the issue tag between IOption and Item in Editor
	 */
	@Override
	protected void calculateInput()
	{
		clockCK.getSelection().getAdapter(IItemIssueChecker.class).setIssue(checkIssue(inputClock));
		
	}

	// ------------------------------------------------------------------------

	/**
	 * calculate method of register value
	 */
	@Override
	protected void calculateRegisterValue()
	{

	}

	// ------------------------------------------------------------------------
	
	/**
	 * get the value of inputClock and clockDivision and calculate actual clock
	 */
	@Override
	protected void calculateActualInput()
	{
		double clock = (Double) inputClock.getValue();
		double devide = Double.parseDouble(clockDivision.getSelection().getInput());
		// Example: a clock of 32000000 divided by 8 gives 4000000, then dividing by 1000 gives
		// 4000, formatted to three decimals with half-up rounding.
		double actualInput = clock / devide /1000;
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
	}

	// ------------------------------------------------------------------------

}
