package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Validates an address entry against 0x0000..0x0FFF and passes it unchanged to the register value.
 * Subclasses change which option is read, the range and the error label.
 */
public class HSourceAddressCalculator extends AbstractItemValueCalculator {

	/**
	 * minimum value
	 */
	protected long min;
	/**
	 * maximum value
	 */
	protected long max;
	/**
	 * minimum value normal mode
	 */
	protected long min1;

	/**
	 * maximum value normal mode
	 */
	protected long max1;
	/**
	 * label in integer input
	 */
	protected String lblerr;
	/**
	 * address register value
	 */
	protected IOption addrValue;
	/**
	 * Address mode
	 */
	protected IOption optAddressMode;
	/**
	 * text display
	 */
	protected String textitem;
	/**
	 * text identification
	 */
	protected String tagId;
	/**
	 * address value
	 */
	protected IAllocatableOptionSource options;

	protected void registerCalculateTriggers() {
		// options is assigned from an overridable lookup. Because lblerr is set after the super
		// call, subclasses that set their own label must do so after calling this method.
		super.registerCalculateTriggers();
		// get options of address value
		options = initAddressValueOption();
		// error label
		lblerr = Messages.lblSrcer;
	}

	/**
	 * Initialize address value options
	 * 
	 * @return options of address value
	 */
	protected IAllocatableOptionSource initAddressValueOption() {
		// get item
		IItem item = getItem();
		// get options of address value
		IAllocatableOptionSource option = item.getOption().getPeers();
		// get source address register value
		addrValue = option.getOption("HsourceAddress");
		// register trigger
		registerCalculateTrigger(addrValue);
		// The peer option source is returned so that registerCalculateTriggers can keep it.
		return option;
	}

	/**
	 * update input range
	 */
	protected void updateInputRange() {
		// minimum : 0x0000
		min = 0;
		// maximum : 0x0FFF
		max = 4095;
	}

	/**
	 * Address input is only handled as an integer.
	 */
	protected void calculateInput() {
		// calculate input - integer
		calculateIntegerInput();
	}

	/**
	 * calculate integer input
	 */
	protected void calculateIntegerInput() {
		long input;
		// get item
		IItem item = getItem();
		// convert input data to decimal number
		try {
			// On a parse failure a format issue is raised and the method returns before the range
			// check, so setInput is not called.
			input = parseLongInput(item.getInput());
		} catch (Exception ignore) {
			// issue of integer format
			setIssue(new IntegerFormatIssue());
			return;
		}

		// update min, max value
		updateInputRange();
		// min-max value
		String output = "0x0000 ~ 0x0FFF";
		// within range
		if ((min <= input) && (input <= max)) {
			// update input
			setInput(input);
			// range information
			RangeInformation issue = new RangeInformation();
			// These display strings must be kept in step with min and max in updateInputRange; the
			// maximum is passed first.
			issue.setRange("0x0FFF",
					"0x0000");
			// output issue
			setIssue(issue);
		} else {
			// out of range
			AddressRangeIssue issue = new AddressRangeIssue();
			// Out of range input is not stored. The issue is given the source or destination label
			// and the allowed span as text.
			issue.setRanges(lblerr, output);
			// output issue
			setIssue(issue);
		}
	}

	/**
	 * The register value equals the accepted address.
	 */
	protected void calculateRegisterValue() {
		// output result
		setRegisterValue((long) getInput());
	}

	/**
	 * Shown in decimal, e.g. an input of 0x0FFF is shown as "4095".
	 */
	protected void calculateActualInput() {
		// get register value
		long regvalue = getRegisterValue();
		// output
		setActualInput(Long.toString(regvalue));
	}
}
