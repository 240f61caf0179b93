/*
 * Checks an item's integer input against bounds each subclass sets in updateInputRange. Input is
 * parsed as decimal or lowercase-"0x" hex and judged against inclusive bounds; the register value
 * is the input truncated to long.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public abstract class AbstractSimpleValueCalculator extends
		AbstractItemValueCalculator {
	protected int min;
	protected long max;
	protected String sMin;
	protected String sMax;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
	}

	@Override
	protected void calculateInput() {
		calculateIntegerInput();
	}

	protected void calculateIntegerInput() {
		IItem item = getItem();
		String strInput = item.getInput().trim();
		double input;			// use double value to contain long and integer value

		try {
			// Only lowercase "0x" is recognized: "0x1F" gives 31, while "0X1F" fails and sets an
			// IntegerFormatIssue.
			if(strInput.startsWith("0x"))
				input = Long.parseLong(strInput.substring(2), 16);
			else
				input = Long.parseLong(strInput);
		} catch (NumberFormatException e) {

			IntegerFormatIssue issue = new IntegerFormatIssue();
			setIssue(issue);
			return;
		}
		
		// Bounds are refreshed only after a successful parse.
		updateInputRange();

		// Bounds are inclusive: with min 0 and max 11, 11 is accepted and 12 gets an
		// OutRangeIssue.
		if (input < min || max < input) {
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(sMax, sMin);
			setIssue(issue);
		} else {
			setInput(input);
			RangeInformation issue = new RangeInformation();
			issue.setRange(sMax, sMin);
			setIssue(issue);
		}
	}

	protected abstract void updateInputRange();

	protected void calculateRegisterValue() {
		setRegisterValue((long) getInput());
	}

	protected void calculateActualInput() {
		// Written back as decimal, so input "0x1F" shows as "31".
		setActualInput(Long.toString(getRegisterValue()));
	}
}
