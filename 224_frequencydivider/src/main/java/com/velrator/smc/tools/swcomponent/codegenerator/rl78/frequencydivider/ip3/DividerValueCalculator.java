/*
 * Checks the divider value the user enters, turns it into a register value, and reports the value
 * that is actually achieved. The input edge option is the only extra trigger, and every step
 * depends on whether both edges are counted. With both edges each edge counts once, so the input
 * maps straight onto the register. With a single edge the count must be even and the register
 * holds half of it. The check, the register step and the actual-value step all read the same edge
 * selection, so they stay consistent with each other.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class DividerValueCalculator extends AbstractItemValueCalculator {

	private IOption optInputEdgeSelect;

	private final static int DOUBLE = 2;

	private final static int DATA_REGISTER_MIN = 0;

	/**
	 * This is the largest 16-bit register value, and the input limits in calculateInput are built
	 * from it.
	 */
	private final static int DATA_REGISTER_MAX = 65535;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		optInputEdgeSelect = optionSource.getOption(IP3Constants.OPTION_INPUT_EDGE);
		registerCalculateTrigger(optInputEdgeSelect);
	}

	protected void calculateInput() {

		IItem item = getItem();
		double minValue;
		double maxValue;
		// With both edges the allowed range is 1 to 65536; otherwise it is 2 to 65535 * 2 + 2 =
		// 131072.
		if (optInputEdgeSelect.isActive(IP3Constants.ITEM_BOTH_EDGE)) {
			minValue = DATA_REGISTER_MIN + 1;
			maxValue = DATA_REGISTER_MAX + 1;
		} else {
			minValue = DATA_REGISTER_MIN + DOUBLE;
			maxValue = DATA_REGISTER_MAX * DOUBLE + DOUBLE;
		}

		// calculateIntInput takes the maximum before the minimum.
		calculateIntInput(item.getInput(), (int) maxValue, (int) minValue);

	}

	protected void calculateRegisterValue() {
		double input = getInput();
		long regValue;
		// With both edges, an input of 100 gives register 99. With one edge it gives 100 / 2 - 1 =
		// 49, and an odd 101 gives 49.5, which the long cast truncates to 49.
		if (optInputEdgeSelect.isActive(IP3Constants.ITEM_BOTH_EDGE)) {
			regValue = (long) (input - 1);
		} else {
			regValue = (long) ((input / DOUBLE) - 1);
		}

		setRegisterValue(regValue);

	}

	protected void calculateActualInput() {

		double input = getInput();

		double actualValue;

		if (optInputEdgeSelect.isActive(IP3Constants.ITEM_BOTH_EDGE)) {
			setActualInput(Integer.toString((int) input));
		} else {

			// odd values are rounded down to the next even value
			if (((int) input % DOUBLE) != 0) {
				actualValue = input - 1;
				setActualInput(Integer.toString((int) actualValue));
			} else {
				setActualInput(Integer.toString((int) input));
			}
		}
	}
}
