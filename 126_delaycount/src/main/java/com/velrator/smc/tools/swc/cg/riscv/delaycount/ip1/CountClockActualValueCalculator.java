/*
 * Computes the counting clock shown as this item's actual value: the PCLKB socket value divided by
 * the selected division factor and then by 1000, formatted to three decimals. The registered
 * triggers recompute it when the socket or an option changes, and the input and register values
 * are never set here.
 */
package com.velrator.smc.tools.swc.cg.riscv.delaycount.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class CountClockActualValueCalculator extends AbstractItemValueCalculator {

	private IInputSocket				inputClock;
	private IOption						operationClock;
	private IOption						clockDivision;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

		inputClock = optionSource.getInputSocket(IP1Constants.INPUTSOCKET_PCLKB);
		registerCalculateTrigger(inputClock);

		operationClock = optionSource.getOption(IP1Constants.OPTION_OPERATION_CLOCK);
		registerCalculateTrigger(operationClock);

		clockDivision = optionSource.getOption(IP1Constants.OPTION_COUNTING_CLOCK);
		registerCalculateTrigger(clockDivision);
	}

	protected void calculateInput() {
	}

	protected void calculateRegisterValue() {
	}

	/**
	 * The division factor is parsed from the selection's input text, so a socket value of 32000000
	 * with a selection input of 4 gives 32000000 / 4 / 1000 = 8000.000.
	 */
	protected void calculateActualInput() {
		double clock = (Double) inputClock.getValue();
		double divide = Double.parseDouble(clockDivision.getSelection().getInput());
		double actualInput = clock / divide / 1000;
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
	}

}
