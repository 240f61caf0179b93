/*
 * Computes the displayed count-clock frequency: the fCLK input socket value divided by the
 * selected clock-division factor. The input clock, operation clock and division option are
 * registered as triggers so the framework recalculates when any of them changes. Only the
 * actual-input step does any work.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class CountClockActualValueCalculator extends AbstractItemValueCalculator {
	private IOption operationClock;
	private IOption clockDivision;
	private IInputSocket inputClock;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

		inputClock = optionSource.getInputSocket(IP1Constants.INPUTSOCKET_FCLK);
		registerCalculateTrigger(inputClock);

		operationClock = optionSource.getOption(IP1Constants.OPTION_OPERATION_CLOCK);
		registerCalculateTrigger(operationClock);

		clockDivision = optionSource.getOption(IP1Constants.OPTION_COUNTING_CLOCK);// get "ClockSource".
		registerCalculateTrigger(clockDivision);
	}

	// only implements calculateActualInput(), not care others.
	@Override
	protected void calculateInput() {
	}

	@Override
	protected void calculateRegisterValue() {
	}

	@Override
	protected void calculateActualInput() {
		double clock = (Double) inputClock.getValue();
		double divide = Double.parseDouble(clockDivision.getSelection().getInput());
		// With a clock of 32000000 and a division input of "4", this gives 32000000/4/1000 = 8000,
		// shown as "8000.000" after half-up rounding to three decimals. The division input must
		// parse as a number.
		double actualInput = (clock/divide)/1000;
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
	}
}
