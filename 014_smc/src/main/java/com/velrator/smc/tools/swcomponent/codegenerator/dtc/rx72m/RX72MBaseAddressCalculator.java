package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.AddressOutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.BaseAddressCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

/**
 * <p>
 * DTC Base Address Calculator class for RX72M.
 * </p>
 * 
 * 
 */
public class RX72MBaseAddressCalculator extends BaseAddressCalculator {
	/**
	 * Min value for Input for the second address area
	 */
	protected long min2;
	/**
	 * Max value for Input for the second address area
	 */
	protected long max2;
	/**
	 * Min value for Output for the second address area
	 */
	protected String strOutMin2;
	/**
	 * Max value for Output for the second address area
	 */
	protected String strOutMax2;

	/**
	 * Update Input range and output range.
	 */
	@Override
	protected void updateInputRange() {
		// Two areas are accepted, 0x0 to 0x7FC00 and 0x800000 to 0x87FC00; the strings below must
		// state the same numbers.
		min = 0;
		max = 0x7FC00;
		min2 = 0x800000;
		max2 = 0x87FC00;
		strOut = "0x0007FC00"; //$NON-NLS-1$
		strOutMin2 = "0x00800000";
		strOutMax2 = "0x0087FC00";
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.BaseAddressCalculator#calculateIntegerInput()
	 */
	@Override
	protected void calculateIntegerInput() {
		IItem item = getItem();
		String strInput = item.getInput().trim();
		long input;
		try {
			// Hex with a 0x or 0X prefix, else decimal; empty or non-numeric text throws and is
			// reported as a format issue.
			if (strInput.startsWith("0x") || strInput.startsWith("0X")) {//$NON-NLS-1$//$NON-NLS-2$
				input = Long.parseLong(strInput.substring(2), 16);
			} else {
				input = Long.parseLong(strInput);
			}
		} catch (NumberFormatException e) {
			IntegerFormatIssue issue = new IntegerFormatIssue();
			setIssue(issue);
			return;
		}
		// Must run before the messages below, which read strOut and the second-area strings.
		updateInputRange();

		String outputMsg = Messages.DTCMultipleInputValueRange.replace("xxxx1", "0x00000000");
		outputMsg = outputMsg.replace("yyyy1", strOut);
		outputMsg = outputMsg.replace("xxxx2", strOutMin2);
		outputMsg = outputMsg.replace("yyyy2", strOutMax2);
				
		// Rejected only when outside both areas: 0x800400 passes, 0x7FE00 and 0x80000 fail.
		if (!inInputRange(min, max, input) && !inInputRange(min2, max2, input)) {
			AddressOutRangeIssue issue = new AddressOutRangeIssue();
			issue.setRanges(
					Messages.DTCVectorBaseAddress, outputMsg);
			setIssue(issue);
			return;
		}
		// Reached only for a valid value; either issue above returns first.
		setInput(input);
		
		RangeInformation issue = new RangeInformation();
		String outputMsg1 = Messages.DTCMultipleInputAddressValueRange.replace("yyyy1", strOut);
		outputMsg1 = outputMsg1.replace("xxxx2", strOutMin2);
		outputMsg1 = outputMsg1.replace("yyyy2", strOutMax2);
		// A valid value still leaves a RangeInformation issue set, not an empty one.
		issue.setRange(outputMsg1, "0x00000000");
		setIssue(issue);
	}
		
	/**
	 * Check whether the input lies within the range and is a multiple of 1024.
	 * 
	 * @param min
	 *            min value
	 * @param max
	 *            max value
	 * @param input
	 *            input value
	 */
	private boolean inInputRange(long min, long max, long input) {
		// The remainder is an integer, so this amounts to remainder == 0; e.g. 0x7FC00 = 523264 =
		// 511 × 1024 passes.
		return min <= input && input <= max && (Math.abs(input % 1024) < 0.00001);
	}

}
