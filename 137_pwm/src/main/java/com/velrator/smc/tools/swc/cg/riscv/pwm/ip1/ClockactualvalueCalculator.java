/*
 * Value calculator for the counting-clock display: it recalculates when the prescaler,
 * counting-clock socket or operation option changes, puts the clock check on the selected
 * operation item, and shows the clock divided by the prescaler and by MSUNIT to three decimals.
 */
package com.velrator.smc.tools.swc.cg.riscv.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ClockactualvalueCalculator extends AbstractItemValueCalculator {

	private IInputSocket inputClock;
	private IOption clockDivision;
	private IOption clockCK;

	/**
	 * register prescaler, counting clock and operation as triggers
	 * 
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// All three triggers come from the item's own peers, so the prescaler, clock and operation
		// must belong to the same allocatable.
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		clockDivision = source.getOption(IP1Constants.OPTION_PRESCALER);
		registerCalculateTrigger(clockDivision);

		inputClock = source.getInputSocket(IP1Constants.INPUTSOCKET_CLOCK);
		registerCalculateTrigger(inputClock);

		clockCK = source.getOption(IP1Constants.OPTION_OPERATION);
		registerCalculateTrigger(clockCK);
	}

	/**
	 * check Issue
	 */
	protected void calculateInput() {

		// The issue from checking the clock is stored on the selected operation item's issue
		// checker, not on this item.
		clockCK.getSelection().getAdapter(IItemIssueChecker.class).setIssue(checkIssue(inputClock));
	}

	/**
	 * not need
	 */
	protected void calculateRegisterValue() {
		// NOP
	}

	/**
	 * Calculate the actual SFR setting value
	 */
	protected void calculateActualInput() {

		double clock = (Double) inputClock.getValue();

		double divide = Double.parseDouble(clockDivision.getSelection().getInput());
		// For example, a clock of 32000000 with prescaler 4 gives 32000000 / 4 / 1000 = 8000,
		// before rounding half-up to three decimals; the prescaler selection must be numeric text.
		double actualInput = clock / divide / IP1Constants.MSUNIT;
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, IP1Constants.MAXNUM3));

	}
}
