/*
 * Shows the CSI operating clock in kHz, computed as fCLK / prescaler / 1000 and rounded half-up to
 * three decimals. It recalculates when fCLK, OperationClock or Prescaler changes. It raises no
 * issue and sets no register value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class IP2CSIClockActualValueCalculator extends
		AbstractItemValueCalculator {
	
	/** The clock division. */
	private IOption clockDivision;

	/** The input clock. */
	private IInputSocket inputClock;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		inputClock = source.getInputSocket("fCLK");
		registerCalculateTrigger(inputClock);
		// OperationClock is registered only as a trigger; its value is not read here.
		IOption operationClock = source.getOption("OperationClock");
		registerCalculateTrigger(operationClock);
		clockDivision = source.getOption("Prescaler");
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
		// No clock issue check runs first, so the socket value must be a non-null Double or the
		// cast fails.
		double clock = (double) inputClock.getValue();
		// get clock division
		double divide = Double.parseDouble(clockDivision.getSelection()
				.getInput());
		// For example, 32,000,000 / 4 / 1000 = 8000 kHz.
		double actualInput=clock/divide/1000;
		this.setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
	}

}
