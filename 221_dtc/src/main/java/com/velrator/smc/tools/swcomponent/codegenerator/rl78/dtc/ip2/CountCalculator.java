/*
 * Checks and converts the transfer count input of a DTC item. The input is bounded 1 to 256 in
 * "normal" transfer mode and 1 to 255 otherwise. Changes to the count option or the transfer mode
 * option trigger recalculation. The accepted input becomes the register value unchanged, and its
 * decimal string becomes the actual input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class CountCalculator extends AbstractItemValueCalculator {

	protected IOption countValue;
	protected IOption optTransferModeSetting;
	protected IOption optTransferDataSizeSetting;
	protected IOption optTotalSize;
	protected long min;
	protected long max;
	protected String sMin;
	protected String sMax;

	/**
	 * Any selection id other than "normal" takes the 255 limit. The range is recomputed each time
	 * it is used, so a mode change takes effect on the next check.
	 */
	protected void updateInputRange() {
		String selectItem = optTransferModeSetting.getSelection().getId();
		// Normal Mode
		if (selectItem.equals("normal")) {
			max = 256;
		} else {
			max = 255;
		}
		min = 1;
	}

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource options = this.getItem().getOption()
				.getPeers();

		// The count option and the transfer mode option are read from the peers of this item's
		// option, so both must be defined in the same option source.
		countValue = options.getOption("transferCount");
		registerCalculateTrigger(countValue);

		optTransferModeSetting = options.getOption("transMd");
		registerCalculateTrigger(optTransferModeSetting);
	}

	@Override
	protected void calculateInput() {
		calculateIntegerInput();
	}

	protected void calculateIntegerInput() {
		IItem item = this.getItem();
		// The range is refreshed just before validation, because the mode may have changed since
		// the last calculation.
		this.updateInputRange();
		this.calculateLongInput(item.getInput(), max, min);
	}

	@Override
	protected void calculateRegisterValue() {
		// The input is stored as the register value without scaling: an input of 256 gives a
		// register value of 256.
		setRegisterValue((long) getInput());
	}

	@Override
	protected void calculateActualInput() {
		// Writes the register value back as a decimal string, so an input of 42 shows as "42".
		setActualInput(Long.toString(getRegisterValue()));
	}
}
