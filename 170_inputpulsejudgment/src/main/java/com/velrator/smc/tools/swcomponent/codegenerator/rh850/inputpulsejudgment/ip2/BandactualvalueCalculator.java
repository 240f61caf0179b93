/*
 * Turns an integer item input into a register value: the input string is checked with the bounds
 * 256 and 1 from IP2Constants, and the register receives the input minus one. The Operation option
 * is registered as a trigger alongside the inherited ones.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Baudvalueの実際値を計算する
 */
public class BandactualvalueCalculator extends AbstractItemValueCalculator {

	/** The clockCK */
	private	IOption	clockCK;

	/**
	 * Register calculate trigger.
	 */
	@Override
	protected	void	registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		// Get the Source Allocatable
		IAllocatableOptionSource	source	=
				getItem().getOption().getPeers();
		
		clockCK		=	source.getOption(IP2Constants.OPTION_OPERATION);
		registerCalculateTrigger(clockCK);
		
	}

	/**
	 * Calculate input.
	 */
	protected	void	calculateInput() {

		IItem	item = getItem();
		String stringInput = item.getInput();

		calculateIntInput(stringInput, IP2Constants.NUMBERMAX255, 
				IP2Constants.NUMBERMIN1);

	}


	/**
	 * Calculate actual input.
	 */
	protected	void	calculateActualInput() {

	}

	/**
	 * Calculate register value.
	 */
	protected	void	calculateRegisterValue() {
		
		// Subtracting one maps an input of 1 to register 0 and 256 to 255, so an input within
		// those bounds fits in eight bits.
		int	doubleInput = (int) getInput() - 1;
		setRegisterValue(doubleInput);

	}
}
