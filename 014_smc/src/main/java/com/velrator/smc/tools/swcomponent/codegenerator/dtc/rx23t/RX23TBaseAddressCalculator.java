/*
 * Validates a DTC vector base address typed as decimal or 0x-prefixed hex. calculateIntegerInput
 * parses the item's input and reports a format issue if parsing fails. It then refreshes the
 * bounds through updateInputRange and checks the value against both ranges. An out-of-range value
 * raises an issue listing the ranges; an accepted value is stored and reported with range
 * information.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx23t;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.AddressOutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.BaseAddressCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

//accepts base addresses in two ranges: 0 to 9k and 16k to 17k, aligned to 1k
public class RX23TBaseAddressCalculator extends BaseAddressCalculator {
	/**
	 * Inclusive bounds of the second accepted range and their display strings, all set by
	 * updateInputRange.
	 */
	protected long min2;
	protected long max2;
	protected String strOutMin2;
	protected String strOutMax2;

	@Override
	protected void updateInputRange() {
		min = 0;
		max = 0x2400;
		min2 = 0x4000;
		max2 = 0x4400;
		strOut = "0x00002400";
		strOutMin2 = "0x00004000";
		strOutMax2 = "0x00004400";
	}

	@Override
	protected void calculateIntegerInput() {
		IItem item = getItem();
		String strInput = item.getInput().trim();
		long input;
		try {
			// Only a lowercase or uppercase 0x prefix selects hex; any other text is parsed as
			// decimal, and a negative number parses but then fails both ranges.
			if (strInput.startsWith("0x") || strInput.startsWith("0X")) {
				input = Long.parseLong(strInput.substring(2), 16);
			} else {
				input = Long.parseLong(strInput);
			}
		} catch (NumberFormatException e) {
			IntegerFormatIssue issue = new IntegerFormatIssue();
			this.setIssue(issue);
			return;
		}
		// The bounds and strings are refreshed before the messages and range checks read them.
		updateInputRange();
		String outputMsg = Messages.DTCMultipleInputValueRange.replace("xxxx1",
				"0x00000000");
		outputMsg = outputMsg.replace("yyyy1", strOut);
		outputMsg = outputMsg.replace("xxxx2", strOutMin2);
		outputMsg = outputMsg.replace("yyyy2", strOutMax2);
		// For example, 0x4400 passes through the second range, 0x3000 falls between the two
		// ranges, and 0x2401 is in range but not 1024-aligned, so both of the latter raise the
		// issue.
		if (!inInputRange(min, max, input) && !inInputRange(min2, max2, input)) {
			AddressOutRangeIssue issue = new AddressOutRangeIssue();
			issue.setRanges(Messages.DTCVectorBaseAddress, outputMsg);
			this.setIssue(issue);
		} else {
			this.setInput(input);
			RangeInformation issue = new RangeInformation();
			String outputMsg1 = Messages.DTCMultipleInputAddressValueRange
					.replace("yyyy1", strOut);
			outputMsg1 = outputMsg1.replace("xxxx2", strOutMin2);
			outputMsg1 = outputMsg1.replace("yyyy2", strOutMax2);
			issue.setRange(outputMsg1, "0x00000000");
			this.setIssue(issue);
		}
	}

	/**
	 * The long remainder is compared with a double, which holds only when the remainder is exactly
	 * 0, so only multiples of 1024 inside the bounds pass.
	 */
	private boolean inInputRange(long min, long max, long input) {
		return min <= input && input <= max
				&& Math.abs(input % 1024) < 0.00001;
	}

}
