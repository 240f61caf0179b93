/*
 * Computes the actual value shown for a Prescaler item: PCLKB divided by the input of the selected
 * counting clock item, then by 1000. For example, 32000000 Hz with input 4 gives 8000. It
 * recomputes when PCLKB, the operation clock option or the counting clock option changes.
 */
package com.velrator.smc.tools.swc.cg.riscv.spi.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * Actual value of a Prescaler item: PCLKB divided by the selected item's input, in kHz.
 */
public class SPIClockActualValueCalculator extends AbstractItemValueCalculator {

	private IInputSocket inputClock;
	private IOption clockDivision;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		inputClock = source.getInputSocket(IP1Constants.INPUTSOCKET_PCLKB);
		registerCalculateTrigger(inputClock);
		registerCalculateTrigger(source.getOption(IP1Constants.OPT_OPERATIONCLOCK));
		clockDivision = source.getOption(IP1Constants.OPT_COUNTINGCLOCK);
		registerCalculateTrigger(clockDivision);
	}

	/**
	 * This item has no input or register value of its own; only the actual value is computed.
	 */
	@Override
	protected void calculateInput() {
	}

	@Override
	protected void calculateRegisterValue() {
	}

	@Override
	protected void calculateActualInput() {
		double actualInput = 0;
		// When the PCLKB socket reports an issue, the actual value stays 0.
		if (checkIssue(inputClock) == null) {
			double clock = (Double) inputClock.getValue();
			actualInput = clock / Double.parseDouble(clockDivision.getSelection().getInput()) / 1000;
		}
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
	}
}
