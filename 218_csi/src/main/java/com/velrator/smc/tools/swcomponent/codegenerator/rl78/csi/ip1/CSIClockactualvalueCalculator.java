/*
 * Fills only the actual value of its item with the divided clock: fCLK over the Prescaler input,
 * scaled down by 1000 and rounded half up to three decimals. fCLK, OperationClock and Prescaler
 * are registered as calculate triggers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class CSIClockactualvalueCalculator extends AbstractItemValueCalculator {

	private IOption clockDivision;
	private IInputSocket inputClock;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption()
				.getPeers();
		inputClock = optionSource
				.getInputSocket("fCLK");
		registerCalculateTrigger(inputClock);

		IOption operationClock = optionSource
				.getOption("OperationClock");

		registerCalculateTrigger(operationClock);

		clockDivision = optionSource
				.getOption("Prescaler");
		registerCalculateTrigger(clockDivision);
	}

	/**
	 * Input and register value are left empty; this item carries only the displayed actual value.
	 */
	@Override
	protected void calculateInput() {
	}

	@Override
	protected void calculateRegisterValue() {
	}

	@Override
	protected void calculateActualInput() {

		double clock = (Double) inputClock.getValue();
		double divide = Double.parseDouble(clockDivision.getSelection()
				.getInput());

		// For example, 32,000,000 divided by 4 gives 8,000,000, which becomes 8000.
		double actualInput = (clock / divide) / 1000;

		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
	}
}
