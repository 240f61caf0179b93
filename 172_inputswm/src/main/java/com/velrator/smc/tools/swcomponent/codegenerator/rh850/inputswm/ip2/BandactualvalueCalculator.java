package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Turns the entered band value into a register value one lower than the input.
 */
public class BandactualvalueCalculator extends AbstractItemValueCalculator {

	private IOption clockCK;
	
	protected void registerCalculateTriggers() // When the "Operation" option changes, the number is recalculated.
	{
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = getItem().getOption().getPeers(); // Get the peer options of this item's option
		// The field named clockCK holds the "Operation" option, not a clock source.
		clockCK = source.getOption(IP2Constants.OPTION_OPERATION);
		registerCalculateTrigger(clockCK);
	}
	
	protected void calculateInput() {
		IItem item = getItem();
		String stringInput = item.getInput().trim(); // Record the number of the input box
		calculateIntInput(stringInput, IP2Constants.NUMBERMAX255, IP2Constants.NUMBERMIN1); // The input box is limited to the range 1 to 256
	}

	protected void calculateActualInput() {

	}

	protected void calculateRegisterValue() {
		// The cast drops any fraction. Input 1 gives register 0 and input 256 gives 255, which
		// fits in 8 bits.
		int doubleInput = ((int) this.getInput()) - 1; // The records value of the register is one smaller than the input box
		setRegisterValue(doubleInput); // Set the recorded value
	}

}
