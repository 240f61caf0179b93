/*
 * Computes the shown value of the counting clock after the prescaler, as clock divided by
 * prescaler divided by 1000. It recalculates whenever the prescaler, the clock socket or the
 * operation option changes, and it produces no input check and no register value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ClockactualvalueCalculator extends AbstractItemValueCalculator {

	private IInputSocket inputClock;
	private IOption clockDivision;
	private IOption clockCK;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// All three triggers come from the peers of this item's option.
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		clockDivision = source.getOption(IP3Constants.OPTION_PRESCALER);
		registerCalculateTrigger(clockDivision);
		inputClock = source.getInputSocket(IP3Constants.INPUTSOCKET_CLOCK);
		registerCalculateTrigger(inputClock);
		clockCK = source.getOption(IP3Constants.OPTION_OPERATION);
		registerCalculateTrigger(clockCK);
	}

	protected void calculateInput() {
		// no input

	}

	protected void calculateRegisterValue() {
		// no register value
	}

	protected void calculateActualInput() {

		double clock = (Double) inputClock.getValue();
		// The prescaler selection's input text is parsed as a number, so a non-numeric input
		// throws NumberFormatException.
		double divide = Double.parseDouble(clockDivision.getSelection()
				.getInput());
		// Example: clock 32 with prescaler 4 gives 32 / 4 / 1000 = 0.008, formatted to six
		// fraction digits with half-up rounding.
		double actualInput = clock / divide / 1000;
		setActualInput(doubleToString(actualInput,RoundingMode.HALF_UP,6));
	}

}
