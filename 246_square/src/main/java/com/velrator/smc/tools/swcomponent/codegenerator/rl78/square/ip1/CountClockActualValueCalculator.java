package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * Calculator for actual value of count clock.
 */
public class CountClockActualValueCalculator extends AbstractItemValueCalculator
{
	/** Counting Clock Option */
	private IOption clockDivision;

	/** Operation Clock Socket */
	private IInputSocket inputClock;

	@Override
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();

		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		inputClock = optionSource.getInputSocket(IP1Constants.INPUTSOCKET_FCLK);
		registerCalculateTrigger(inputClock);

		IOption operationClock = optionSource.getOption(IP1Constants.OPTION_OPERATION_CLOCK);
		// The operation clock is registered only as a trigger; a change to it recalculates this
		// item, but its value is not read here.
		registerCalculateTrigger(operationClock);

		clockDivision = optionSource.getOption(IP1Constants.OPTION_COUNTING_CLOCK);
		registerCalculateTrigger(clockDivision);
	}

	@Override
	protected void calculateInput()
	{
		// This item has "None" value of IIssue in any case.
	}

	@Override
	protected void calculateRegisterValue()
	{
		// This item does not have any register.
	}

	@Override
	protected void calculateActualInput()
	{
		// Get values of all parameters to calculate actual value
		double clock = (Double) inputClock.getValue();

		// The divisor is parsed from the selected item's input text and throws
		// NumberFormatException if the text is not numeric. For example, clock 32000000 with
		// divisor 4 gives 32000000 / 4 / 1000 = 8000.000.
		double divide = Double.parseDouble(clockDivision.getSelection().getInput());

		// Calculate actual value according to parameter
		double actualInput = clock / divide / 1000.0;

		// Set actual value
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
	}
}
