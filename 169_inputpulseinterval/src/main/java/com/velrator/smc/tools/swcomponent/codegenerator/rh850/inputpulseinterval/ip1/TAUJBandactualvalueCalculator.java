/*
 * Handles an integer settings item whose register value is the entered number minus one. It
 * registers the Prescaler option and the TAUJCountingClock socket as recalculation triggers, but
 * calculateActualInput sets no actual value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class TAUJBandactualvalueCalculator extends AbstractItemValueCalculator {

	private IInputSocket inputClock;
	private IOption clockDivision;
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource source = getItem().getOption().getPeers();

		clockDivision = source.getOption("Prescaler");
		registerCalculateTrigger(clockDivision);

		inputClock = source.getInputSocket("TAUJCountingClock");
		registerCalculateTrigger(inputClock);
	}
	
	
	@Override
	protected void calculateInput() {
		IItem item = getItem();
		// Passes 256 and 1 to the inherited integer check on this item's own input.
		calculateIntInput(item.getInput(), 256, 1);
	}

	@Override
	protected void calculateActualInput() {
		
	}

	@Override
	protected void calculateRegisterValue() {
		// An input of 256 gives register value 255.
		int doubleInput = (int) getInput() - 1;
		setRegisterValue(doubleInput);
	}

}
