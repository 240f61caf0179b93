/*
 * Shows the transfer clock, which is the counting clock socket's value divided by the selected
 * prescaler and then by 1000. Any issue on the clock socket is placed on the prescaler selection's
 * issue checker. This calculator writes no register value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class IICClockActualvalueCalculator extends AbstractItemValueCalculator {
	private IInputSocket inputClock;
	private IOption optDivision;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource source = getItem().getOption().getPeers();

		IOption optClock = source.getOption(IP1Constants.OPTION_OPERATION);
		registerCalculateTrigger(optClock);

		optDivision = source.getOption(IP1Constants.OPTION_PRESCALER);
		registerCalculateTrigger(optDivision);

		inputClock = source.getInputSocket(IP1Constants.INPUTSOCKET_CLOCK);
		registerCalculateTrigger(inputClock);
	}

	@Override
	protected void calculateInput() {
		// The socket's issue, which may be null and so clears the mark, is set on the prescaler
		// selection's checker rather than on this item.
		IItemIssueChecker issueChecker = optDivision.getSelection().getAdapter(IItemIssueChecker.class);
		issueChecker.setIssue(checkIssue(inputClock));
	}

	@Override
	protected void calculateRegisterValue() {
	}
	
	@Override
	protected void calculateActualInput() {
		double clock = (Double) inputClock.getValue();
		double divide = Double.parseDouble(optDivision.getSelection().getInput());
		// Example: a clock of 32,000,000 with prescaler "4" gives 32,000,000 / 4 / 1000 =
		// 8000.000.
		double actualInput = clock / divide / 1000;
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
	}
}
