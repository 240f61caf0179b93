/*
 * Derives the register value as the input minus one, with the input handled against 256 in steps
 * of one. The actual-input step is left empty, so this calculator sets no actual value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

/**
 * calculate value for the band actual value item.<br>
 * 
 */
public class IPERI1BandactualvalueCalculator extends AbstractItemValueCalculator {

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateInput()
	 */
	@Override
	protected void calculateInput() {
		IItem item = getItem();
		calculateIntInput(item.getInput(), IP1Constants.NUMBERMAX255, 1);
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateActualInput()
	 */
	@Override
	protected void calculateActualInput() {
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateRegisterValue()
	 */
	@Override
	protected void calculateRegisterValue() {
		// The cast truncates any fraction before subtracting, so an input of 256 gives register
		// value 255 and 1 gives 0.
		int doubleInput = (int) getInput() - 1;
		setRegisterValue(doubleInput);
	}
}
