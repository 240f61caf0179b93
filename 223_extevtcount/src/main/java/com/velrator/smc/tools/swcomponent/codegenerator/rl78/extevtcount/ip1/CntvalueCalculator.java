/*
 * Validates the entered count value and converts it to a register value. registerCalculateTriggers
 * looks up the ModeSetting option, when present, and registers it as a trigger; calculateInput
 * relies on that field. The accepted bounds depend on whether lower-8-bit mode is active, and the
 * register value is the input minus one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * This class is for IP1: For TAU function.
 * 
 */
public class CntvalueCalculator extends AbstractItemValueCalculator {

	protected IOption optOpMd;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		optOpMd = optionSource.getOption(IP1Constants.OPTION_MODE_SETTING);
		if (optOpMd != null) {
			registerCalculateTrigger(optOpMd);
		}
	}

	@Override
	protected void calculateInput() {
		IItem item = getItem();
		// In low8bits mode the bounds passed are 0x100 and 1; otherwise they are 0x10000 and 1. A
		// missing ModeSetting option takes the 16-bit branch.
		if (optOpMd != null && optOpMd.isActive(IP1Constants.ITEM_LOWER_8_BITS)) {
			calculateIntInput(item.getInput(), 0x100, 1);
		} else {
			calculateIntInput(item.getInput(), 0x10000, 1);
		}
	}

	@Override
	protected void calculateRegisterValue() {
		// The input is truncated to int before subtracting, so a count of 256 gives 255 (0xFF),
		// and 65536 gives 65535 (0xFFFF).
		int doubleInput = (int) getInput();
		int registerValue = doubleInput - 1;
		setRegisterValue(registerValue);
	}

	@Override
	protected void calculateActualInput() {
		// No need do anything.
	}

}
