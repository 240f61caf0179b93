/*
 * Shows the prescaled counting clock of the IIC master in kHz and passes any clock socket issue on
 * to the selected prescaler item. Changes to the operation option, the prescaler or the clock
 * socket re-run it. It sets no register value.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class IICClockActualvalueCalculator extends AbstractItemValueCalculator{
	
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
		 // Passes the clock socket's issue (null when there is none) to the selected prescaler
		 // item through its IItemIssueChecker adapter.
		 optDivision.getSelection().getAdapter(IItemIssueChecker.class).setIssue(checkIssue(inputClock));	
	}

	@Override
	protected void calculateRegisterValue() {
	}

	@Override
	protected void calculateActualInput() {
		// The socket value is cast directly and the prescaler text is parsed as the divisor; for
		// example, 32000000 / 4 / 1000 gives 8000 kHz, rounded half-up to three decimals.
		double clock = (double)inputClock.getValue();
		double divide = Double.parseDouble(optDivision.getSelection().getInput());
		// divided clock, shown in kHz
		double actualInput = clock/divide/1000;
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
	}
}
