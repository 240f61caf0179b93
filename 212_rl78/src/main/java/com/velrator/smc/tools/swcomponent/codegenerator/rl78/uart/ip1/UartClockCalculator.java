/*
 * Shows the UART counting clock after the prescaler. Any problem with the counting clock input is
 * passed to the selected prescaler entry, so the prescaler is flagged rather than this item.
 * Changes to the operation, prescaler or counting clock rerun both steps, and no register value is
 * produced.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class UartClockCalculator extends AbstractItemValueCalculator {

	protected IInputSocket inputClock;// CountingClock input
	protected IOption optDivision;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		IOption optClock = source.getOption("Operation");
		registerCalculateTrigger(optClock);
		optDivision = source.getOption("Prescaler");
		registerCalculateTrigger(optDivision);
		inputClock = source.getInputSocket("CountingClock");
		registerCalculateTrigger(inputClock);
	}

	@Override
	protected void calculateInput() {
		// The issue is attached to the currently selected prescaler entry, which is found again on
		// each run.
		optDivision.getSelection().getAdapter(IItemIssueChecker.class).setIssue(checkIssue(inputClock));
	}
	
	@Override
	protected void calculateRegisterValue() {		
	}
	
	@Override
	protected void calculateActualInput() {
		// Reads the socket and prescaler directly, without the issue check done in calculateInput.
		double clock = (Double)inputClock.getValue();
		double divide = Double.parseDouble(optDivision.getSelection().getInput());
		// The quotient is divided by 1000 and shown with three decimals, e.g. 32000000 / 4 / 1000
		// = 8000.000.
		double actualInput = (clock / divide) /1000;
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
	}

	
}
