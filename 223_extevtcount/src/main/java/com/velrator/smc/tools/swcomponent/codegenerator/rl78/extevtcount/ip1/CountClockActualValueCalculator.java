/*
 * Computes the displayed count-clock value from the fCLK input socket and the divisor selected in
 * the ClockSource option. registerCalculateTriggers stores the socket and the OperationClock and
 * ClockSource options and registers all three as triggers. Only calculateActualInput does work,
 * and it needs those fields to be set first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1;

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
		clockDivision = optionSource.getOption(IP1Constants.OPTION_COUNTING_CLOCK);
		registerCalculateTrigger(clockDivision);
	}

	@Override
	protected void calculateInput() {
		// No need do anything.
	}

	@Override
	protected void calculateRegisterValue() {
		// No need do anything.
	}

	@Override
	protected void calculateActualInput() {
		// The cast to Double means the socket must hold a non-null Double; any other value fails
		// here.
		double  clock = (Double) inputClock.getValue();
		// The selected item's input string is parsed as the divisor, so it must be numeric.
		double divide = Double.parseDouble(clockDivision.getSelection().getInput());
		// For example, a clock of 32000000 with divisor 4 gives 8000000, and dividing by 1000
		// gives 8000. That result is passed to doubleToString with HALF_UP rounding and 3.
		double actualInput= (clock / divide) / 1000;		
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
	}

}
