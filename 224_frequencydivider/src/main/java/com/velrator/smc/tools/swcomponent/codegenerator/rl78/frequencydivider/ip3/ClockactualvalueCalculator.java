/*
 * Works out the divided clock that is shown as the actual value, and flags issues on the operation
 * clock. It looks up the prescaler option, the counting clock socket and the operation clock
 * option among the item's peers. Each of the three is registered as a trigger, so a change to any
 * of them runs the calculation again. The issue result for the input clock is stored on the
 * checker adapter of the operation clock's current selection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip3;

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
	 * The fields are only set here, so this must run before any calculate method, or they stay
	 * null.
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource peers = getItem().getOption().getPeers();
		clockDivision = peers.getOption(IP3Constants.OPTION_PRESCALER);
		registerCalculateTrigger(clockDivision);
		inputClock = peers.getInputSocket(IP3Constants.INPUTSOCKET_IPERI1CLOCK);
		registerCalculateTrigger(inputClock);
		clockCK = peers.getOption(IP3Constants.OPTION_OPERATION);
		registerCalculateTrigger(clockCK);
	}

	protected void calculateInput() {
		(clockCK.getSelection().getAdapter(
				IItemIssueChecker.class)).setIssue(checkIssue(inputClock));
	}

	protected void calculateRegisterValue() {
	}

	protected void calculateActualInput() {

		// The socket value must be a Double: any other type throws ClassCastException, and null
		// throws NullPointerException on unboxing.
		double clock = (Double) inputClock.getValue();
		// The divisor is the selected prescaler item's input text, so that text must parse as a
		// number.
		double devide = Double.parseDouble(clockDivision.getSelection().getInput());
		// For example, a clock of 32000 with a divisor of 4 gives 32000 / 4 / 1000 = 8.
		double actualInput = clock / devide / 1000;
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));

	}
}
