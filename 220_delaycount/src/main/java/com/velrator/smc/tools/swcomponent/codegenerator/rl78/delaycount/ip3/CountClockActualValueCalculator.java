/*
 * Computes the displayed counting-clock value by dividing the fCLK input by the selected divisor
 * and then by 1000. It recomputes whenever fCLK, the operation clock or the divisor changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class CountClockActualValueCalculator extends AbstractItemValueCalculator {

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource opt = getItem().getOption().getPeers();

		inputClock = opt.getInputSocket(IP3Constants.INPUTSOCKET_FCLK);
		registerCalculateTrigger(inputClock);

		operationClock = opt
				.getOption(IP3Constants.OPTION_OPERATION_CLOCK);
		// The operation clock is registered only as a trigger, and its value is not read in the
		// calculation.
		registerCalculateTrigger(operationClock);

		clockDivision = opt.getOption(IP3Constants.OPTION_COUNTING_CLOCK);
		registerCalculateTrigger(clockDivision);

	}

	/**
	 * This item has no input to check and no register value, so only the actual value below is
	 * produced.
	 */
	@Override
	protected void calculateInput() {

	}

	@Override
	protected void calculateRegisterValue() {

	}

	@Override
	protected void calculateActualInput() {
		double fCLK = (Double) inputClock.getValue();
		double freqDivision = Double.parseDouble(clockDivision.getSelection()
				.getInput());
		// Example: fCLK 32000000 with a divisor input of "4" gives 32000000 / 4 / 1000 = 8000,
		// shown as 8000.000 after HALF_UP rounding to three decimals.
		double output = (fCLK / freqDivision) / 1000;
		setActualInput(doubleToString(output, RoundingMode.HALF_UP, 3));
	}

	private IOption operationClock;

	private IOption clockDivision;

	private IInputSocket inputClock;
}
