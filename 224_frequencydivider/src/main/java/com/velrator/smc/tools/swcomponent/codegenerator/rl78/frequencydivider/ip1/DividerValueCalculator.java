/*
 * Validates and converts the divider value item based on the input edge option.
 * registerCalculateTriggers looks up that option and registers it as a trigger, so the item
 * recalculates when the edge choice changes. calculateInput sets the allowed range,
 * calculateRegisterValue derives the register value and calculateActualInput reports the value
 * actually achieved. All three branch on whether both edges are active, and all rely on the
 * trigger registration having filled optInputEdgeSelect.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * This class is dynamic item value generator
 * for every clock divider.
 */
public class DividerValueCalculator extends AbstractItemValueCalculator {
	/**
	 * OPTION_INPUT_EDGE option
	 */
	private IOption optInputEdgeSelect;
	
	/**
	 * DOUBLE
	 */
	private static final int DOUBLE = 2;
	
	/**
	 * DATA_REGISTER_MIN
	 */
	private static final int DATA_REGISTER_MIN = 0;
	
	/**
	 * DATA_REGISTER_MAX
	 */
	private static final int DATA_REGISTER_MAX = 65535;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		optInputEdgeSelect = optionSource.getOption(IP1Constants.OPTION_INPUT_EDGE);
		registerCalculateTrigger(optInputEdgeSelect);
	}

	@Override
	protected void calculateInput() {
		IItem item = getItem();
		int minValue = DATA_REGISTER_MIN;
		int maxValue = DATA_REGISTER_MAX;
		// With both edges the range is 1..65536, so the register value input-1 stays in 0..65535.
		// With one edge the range is 2..131072, so input/2-1 also stays in 0..65535.
		if (optInputEdgeSelect.isActive(IP1Constants.ITEM_BOTH_EDGE)) {
			minValue++;	
			maxValue++;
		} else {
			minValue++;
			minValue++;
			maxValue = (DATA_REGISTER_MAX + 1) * DOUBLE;
		}		
		calculateIntInput(item.getInput(), maxValue, minValue);
	}
	
	/**
	 * The following relation is used:
	 *    both rising and falling edges are used: RegisterValue = input - 1;
	 *    only one edge is used: RegisterValue = input / 2 - 1.
	 */
	@Override
	protected void calculateRegisterValue() {
		double input = getInput();
		long regValue;
		if (optInputEdgeSelect.isActive(IP1Constants.ITEM_BOTH_EDGE)) {	
			regValue = (long) (input - 1);
		} else {
			// With one edge, input 10 gives 10/2-1 = 4. An odd input such as 11 gives (long) 4.5 =
			// 4 as well, because the cast truncates.
			regValue = (long)(input / DOUBLE - 1);
		}
		setRegisterValue(regValue);
	}

	@Override
	protected void calculateActualInput() {
		double input = getInput();
		if (optInputEdgeSelect.isActive(IP1Constants.ITEM_BOTH_EDGE)) {
			setActualInput(Integer.toString((int)(input))); //NOSONAR
		} else {
			// With one edge, an odd input gives the same register value as the even number below
			// it, so it is reported one lower. For example, 11 is shown as 10, which matches
			// register value 4.
			if((int)(input) % 2 != 0){
				double actualValue = input - 1;
				setActualInput(Integer.toString((int)(actualValue))); //NOSONAR
			}else{
				setActualInput(Integer.toString((int)(input)));
			}
		}
	}
}
