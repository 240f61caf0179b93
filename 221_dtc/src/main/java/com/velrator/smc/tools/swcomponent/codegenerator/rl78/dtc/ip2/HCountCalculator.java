package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * slave DTC transfer count calculator
 * 
 */
public class HCountCalculator extends AbstractItemValueCalculator {

	/**
	 * slave DTC Transfer Count
	 */
	protected IOption countValue;
	/**
	 * slave DTC Transfer mode
	 */
	protected IOption optTransferModeSetting;
	/**
	 * slave DTC Transfer data size option
	 */
	protected IOption optTransferDataSizeSetting;
	/**
	 * slave DTC Transfer Total Size
	 */
	protected IOption optTotalSize;
	/**
	 * minimum value
	 */
	protected long min;
	/**
	 * maximum value
	 */
	protected long max;
	/**
	 * min display value
	 */
	protected String sMin;
	/**
	 * max display value
	 */
	protected String sMax;

	/**
	 * update input range
	 */
	protected void updateInputRange() {
		// get transfer mode selection
		String selectItem = optTransferModeSetting.getSelection().getId();
		// if it is normal transfer
		if (selectItem.equals("Hnormal")) {
			// maximum : 256
			max = 256;
		} else {
			// maximum : 255
			max = 255;
		}
		// minimum : 1
		min = 1;
	}

	/**
	 * Looks up and registers both peer options that affect this item. updateInputRange reads the
	 * mode option stored here, so a calculation before this method runs would hit a null field.
	 */
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// get peer options
		IAllocatableOptionSource options = getItem().getOption().getPeers();
		// get transfer value setting
		countValue = options.getOption("HtransferCount");
		// register trigger
		registerCalculateTrigger(countValue);
		// get transfer mode setting
		optTransferModeSetting = options.getOption("HtransMd");
		// register trigger
		registerCalculateTrigger(optTransferModeSetting);
	}

	/**
	 * The accepted count is 1..256 when the mode selection id is "Hnormal" and 1..255 for any
	 * other selection. calculateLongInput receives max before min.
	 */
	@Override
	protected void calculateInput() {
		// calculate integer input
		calculateIntegerInput();
	}

	/**
	 * calculate integer input
	 */
	protected void calculateIntegerInput() {
		// get item
		IItem item = getItem();
		// update display range
		updateInputRange();
		// calculate
		calculateLongInput(item.getInput(), max, min);
	}

	/**
	 * The register holds the count as entered, e.g. an input of 256 is stored as 256.
	 */
	@Override
	protected void calculateRegisterValue() {
		// output
		setRegisterValue((long) getInput());
	}

	/**
	 * Shows the register value back as a plain decimal string.
	 */
	@Override
	protected void calculateActualInput() {
		// get register value
		long regvalue = getRegisterValue();
		// output
		setActualInput(Long.toString(regvalue));
	}

}
