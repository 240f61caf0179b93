/*
 * Item value calculator for address input. calculateInput parses 0x hex or decimal text.
 * Unparsable text gets an integer-format issue. An out-of-range value gets an error address issue.
 * Otherwise the input is stored with an information issue that lists the ranges. The register
 * value is the input unchanged, and subclasses pick the label shown with the range text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.dmac.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

import java.util.Locale;

public abstract class AddressValueCalculator extends AbstractItemValueCalculator {

	protected static final String STR8HEXFORMAT = "0x%08X";

	@Override
	protected void calculateInput() {

		// get input from associated item
		IItem item = getItem();
		String input = item.getInput();	
		String stringInput = input.trim();

		// if input is not integer, create a number format issue
		long longInput;
		try {
			if (stringInput.toLowerCase(Locale.ENGLISH).startsWith("0x")) {
				longInput = Long.parseLong(stringInput.substring(2),16);
			} else {
				longInput = Long.parseLong(stringInput);
			}
		} catch (NumberFormatException e) {
			IntegerFormatIssue issue = new IntegerFormatIssue();
			setIssue(issue);
			return;
		}

		// Rejected values return before setInput, so only accepted addresses are stored.
		if (isAddressRangeinValid(longInput)) {
			AddressOutRangeIssue issue = new AddressOutRangeIssue();
			setAddressRange(issue);
			setIssue(issue);
			return;
		}

		setInput(longInput);

		AddressRangeInfoIssue issue = new AddressRangeInfoIssue();
		setAddressRange(issue);
		setIssue(issue);

	}

	@Override
	protected void calculateRegisterValue() {

		long longInput = (long) getInput();

		setRegisterValue(longInput);

	}

	@Override
	protected void calculateActualInput() {

	}

	protected abstract void setAddressRange(AddressIssue issue);

	/**
	 * Returns true for invalid values. Valid values are 0 to 0x0FFFFFFF and 0xF0000000 to
	 * 0xFFFFFFFF, so 0x10000000 is rejected and 0xFFFF0000 is accepted.
	 */
	protected boolean isAddressRangeinValid(long longInput) {

		if (longInput < 0 || longInput > 0xFFFFFFFFL
				|| (longInput > 0x0FFFFFFFL && longInput < 0xF0000000L)) {
			return true;
		}

		return false;

	}

	/**
	 * Formats the same two valid ranges checked by isAddressRangeinValid, joined by the range and
	 * comma marks.
	 */
	protected String getRangeInfo() {

		return String.format(AddressValueCalculator.STR8HEXFORMAT, 0L)
				+ Messages.DMAC_RangeMark
				+ String.format(AddressValueCalculator.STR8HEXFORMAT,
						0x0FFFFFFFL) + Messages.DMAC_CommaMark
				+ String.format(AddressValueCalculator.STR8HEXFORMAT,
						0xF0000000L) + Messages.DMAC_RangeMark
				+ String.format(AddressValueCalculator.STR8HEXFORMAT,
						0xFFFFFFFFL);

	}

}
