package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 *	Count Clock option actual value structure class
 */
public class CountClockActualValueCalculator extends AbstractItemValueCalculator {
	private IInputSocket	inputClock;
	private IOption			clockDivision;

	/**
	 * Register trigger to calculate register/actual input value when reference option is changed
	 */
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource peers = getItem().getOption().getPeers();
		// Set input clock
		inputClock = peers.getInputSocket(IP3Constants.INPUTSOCKET_FCLK);
		registerCalculateTrigger(inputClock);

		// Set operating clock
		IOption operationClock = peers.getOption(IP3Constants.OPTION_OPERATION_CLOCK);
		// The operation clock is only a trigger; its value is not read here, but changing it still
		// recalculates the count clock.
		registerCalculateTrigger(operationClock);

		// Set clock division
		clockDivision = peers.getOption(IP3Constants.OPTION_COUNTING_CLOCK);
		registerCalculateTrigger(clockDivision);
	}

	/**
	 * Method blank
	 */
	protected void calculateInput() {
		// Don't check issue because this is not editable item.
	}

	/**
	 * Method blank
	 */
	protected void calculateRegisterValue() {
		// There is no value in register
	}

	/**
	 * Calculate actual input based on reference inputs
	 */
	protected void calculateActualInput() {
		// The shown value is the fCLK value over the divisor, divided by 1000 to three places;
		// e.g. 32000000 / 4 / 1000 gives 8000.000.
		double clock = ((Double) inputClock.getValue()).doubleValue();
		// The selected count clock input must parse as a number; a zero divisor gives an infinite
		// result.
		double divide = Double.parseDouble(clockDivision.getSelection().getInput());

		// Calculate actual input
		// Divide by 1000
		double actualInput = clock / divide / 1000;
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
	}

}
