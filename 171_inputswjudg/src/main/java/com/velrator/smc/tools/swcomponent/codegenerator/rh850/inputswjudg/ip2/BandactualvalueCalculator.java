package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * @brief TAUJBaudrateValue 选项时钟值计算类．
 */
public class BandactualvalueCalculator extends AbstractItemValueCalculator {

	/**
	 * Held only so that a change of the Operation option triggers a recalculation.
	 */
	private IOption clockCK;

	/**
	 * @brief Register the triggers to trigger calculateInput(). Item value change or peer option
	 *        change should trigger either calculateInput() or calculateActualInput() immediately
	 *        or on demand
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource source = getItem().getOption().getPeers();

		// ipcommon:Operation
		clockCK = source.getOption(IP2Constants.OPTION_OPERATION);
		registerCalculateTrigger(clockCK);

	}

	/**
	 * @brief calculate item input.
	 */
	protected void calculateInput() {
		IItem self = getItem();
		String strInput = self.getInput();
		// Input is accepted as an integer bounded by NUMBERMAX255 (256) and NUMBERMIN1 (1).
		calculateIntInput(strInput, IP2Constants.NUMBERMAX255, IP2Constants.NUMBERMIN1);
	}

	/**
	 * Intentionally empty: this item shows no derived actual value.
	 */
	protected void calculateActualInput() {

	}

	/**
	 * @brief calculate item value.
	 */
	protected void calculateRegisterValue() {
		// The register stores the input minus one, so inputs 1..256 map to 0..255. For example, 1
		// gives 0 and 256 gives 255.
		int regInt = (int) getInput();
		regInt = regInt - 1;
		setRegisterValue(regInt);
	}

}
