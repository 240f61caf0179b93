/*
 * Shows the divided counting clock in kHz with three decimals. It recalculates when the clock
 * socket, the operation clock option or the division option changes. The input and register steps
 * are empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class TAUCountClockActualValueCalculator extends
		AbstractItemValueCalculator {
	private IInputSocket inputClock;
	private IOption clockDivision;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IItem item = getItem();
		IOption option = item.getOption();
		IAllocatableOptionSource source = option.getPeers();

		inputClock = source.getInputSocket(IP2Constants.INPUTSOCKET_FCLK);
		registerCalculateTrigger(inputClock);

		// Registered only as a trigger; its value isn't read here.
		IOption operationClock = source
				.getOption(IP2Constants.OPTION_OPERATION_CLOCK);
		registerCalculateTrigger(operationClock);

		clockDivision = source.getOption(IP2Constants.OPTION_COUNTING_CLOCK);
		registerCalculateTrigger(clockDivision);
	}

	@Override
	protected void calculateInput() {
	}

	@Override
	protected void calculateRegisterValue() {
	}

	@Override
	protected void calculateActualInput() {
		double clock = ((Double) inputClock.getValue()).doubleValue();
		double div = Double.parseDouble(clockDivision.getSelection()
				.getInput());

		// 32e6 Hz divided by 4, then by 1e3, shows 8000.000.
		double actualValue = clock / div / 1.0E+3;
		setActualInput(doubleToString(actualValue, RoundingMode.HALF_UP, 3));
	}

}
