package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

/**
 * destination address calculator
 * 
 */
public class HDestinationAddressCalculator extends HSourceAddressCalculator {

	protected void registerCalculateTriggers() {
		// The base method calls initAddressValueOption, which is overridden below to read the
		// destination option. After it returns, the source error label it set is replaced with the
		// destination label.
		super.registerCalculateTriggers();
		// error label
		lblerr = Messages.lblDeser;
	}

	/**
	 * initialize address value
	 * 
	 * @return i allocatable option source
	 */
	protected IAllocatableOptionSource initAddressValueOption() {
		// get destination address register value
		IAllocatableOptionSource options = getItem().getOption().getPeers();
		// get destination address value setting
		addrValue = options.getOption("HdestinationAddress");
		// register trigger
		registerCalculateTrigger(addrValue);
		// The base class keeps the returned source in its options field.
		return options;
	}

	/**
	 * The destination range is the full 0x0000..0xFFFF (0..65535), wider than the source range of
	 * 0..4095.
	 */
	protected void updateInputRange() {
		// minimum : 0x0000
		min = 0;
		// maximum : 0xFFFF
		max = 65535;
	}

	protected void calculateIntegerInput() {
		long input;
		IItem item = getItem();
		try {
			// If parsing fails, a format issue is raised and input stays unset, so the range check
			// below is skipped.
			input = parseLongInput(item.getInput());
		} catch (Exception ignore) {
			// issue of integer format
			setIssue(new IntegerFormatIssue());
			return;
		}
		// min, max update
		updateInputRange();

		// min-max value
		String output = "0x0000 ~ 0xFFFF";
		// within range
		if ((min <= input) && (input <= max)) {
			// update input
			setInput(input);
			// range information
			RangeInformation issue = new RangeInformation();
			// setRange takes the maximum first and then the minimum, and the text matches max and
			// min here.
			issue.setRange("0xFFFF",
					"0x0000");
			// output issue
			setIssue(issue);
		} else {
			// out of range
			AddressRangeIssue issue = new AddressRangeIssue();
			// parameter
			issue.setRanges(lblerr, output);
			// output issue
			setIssue(issue);
		}
	}

}
