package com.velrator.smc.tools.swcomponent.codegenerator.rl78.phasecounting.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

/**
 * CompareItemValueCalculator is the value calculator to calculate if the input
 * value of the item GR is out of range
 * 
 *
 */
public class CompareItemValueCalculator extends AbstractItemValueCalculator {
	/**
	 * regMin is the minimum value of the input
	 */
	protected int regMin = 0x00;
	/**
	 * regMax is the maximum value of the input
	 */
	protected int regMax = 0xffff;

	/**
	 * Register calculate triggers
	 */
	@Override
	protected void registerCalculateTriggers() {
		// Adds no triggers of its own; recalculation follows only the parent's triggers.
		super.registerCalculateTriggers();
	}


	/**
	 * Calculate input of item within regMin and regMax
	 */
	@Override
	protected void calculateInput() {
		IItem item = getItem();
		// Arguments are passed as (input, max, min), in that order, with the range 0 to 0xFFFF
		// (65535).
		calculateLongInput(item.getInput(), regMax, regMin);
		
	}

	/**
	 * Calculate value of register
	 * value of register = value of actual input
	 */
	@Override
	protected void calculateRegisterValue() {
		// The cast truncates toward zero, so an input of 100.7 gives a register value of 100.
		double doubleInput = getInput();
		int registerValue = (int) doubleInput;
		setRegisterValue(registerValue);
	}

	/**
	 * Get actual input of value
	 */
	@Override
	protected void calculateActualInput() {
		// Shown as a decimal string after truncation, so 4660.0 becomes "4660".
		double actualInput = getInput();
		setActualInput(Integer.toString((int) actualInput));
	}

}
