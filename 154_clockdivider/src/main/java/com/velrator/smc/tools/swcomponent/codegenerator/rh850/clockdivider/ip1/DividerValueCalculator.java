/*
 * Computes the divider item from the user's input, depending on the input edge option. Its derived
 * values are the accepted input range, the register value and the shown actual value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class DividerValueCalculator extends AbstractItemValueCalculator {

	/**
	 * Set only in registerCalculateTriggers, so that method must run before any calculate method
	 * reads it.
	 */
	private IOption optInputEdgeSelect;

	private static final int DOUBLE = 2;

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#registerCalculateTriggers()
	 */
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		optInputEdgeSelect = optionSource.getOption(IP1Constants.OPTION_INPUT_EDGE);
		// Registering the edge option makes a change of edge selection recalculate this item.
		registerCalculateTrigger(optInputEdgeSelect);

	}

	/**
	 * calcualte input.
	 */
	protected void calculateInput() {

		IItem item = getItem();
		if (optInputEdgeSelect.isActive(IP1Constants.ITEM_BOTH_EDGE)) {

			// With both edges, the input is handled in steps of one up to 65536. Otherwise the
			// bound and the step are doubled.
			calculateIntInput(item.getInput(), 65536, 1);
		}
		else {
			calculateIntInput(item.getInput(), 131072, DOUBLE);
		}

	}

	/**
	 * register value.
	 */
	protected void calculateRegisterValue() {
		double input = getInput();
		long regValue;
		if (optInputEdgeSelect.isActive(IP1Constants.ITEM_BOTH_EDGE)) {

			// With both edges, an input of 5 gives register value 4.
			regValue = (long) (input - 1);
		}
		else {

			// With a single edge, the input is halved: 10 gives register 4, and an odd 9 gives
			// 3.5, which is truncated to 3.
			regValue = (long) (input / DOUBLE - 1);
		}
		setRegisterValue(regValue);
	}

	/**
	 * actual input.
	 */
	protected void calculateActualInput() {

		double input = getInput();
		if (optInputEdgeSelect.isActive(IP1Constants.ITEM_BOTH_EDGE)) {

			setActualInput(Integer.toString((int) input));
		}
		else {
			// With a single edge, an odd input is shown one lower, so 9 is shown as 8, which
			// matches register value 3.
			if ((int) input % 2 != 0) {

				double actualValue = input - 1;
				setActualInput(Integer.toString((int) actualValue));
			}
			else {
				setActualInput(Integer.toString((int) input));
			}
		}
	}
}
