/*
 * Validates the interframe time as an integer from 0 to 4095, so unlike the hold and idle checks
 * zero is allowed, and the parsing and range test are written out here.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

/**
 * MSPI Interframe Time Calculator class
 */
public class MSPIInterTimeCalculator extends AbstractItemValueCalculator {
	/** minRange */
	protected int min = 0;

	/** maxRange */
	protected int max = 4095;

	@Override
	protected void calculateInput() {
		IItem item = getItem();
		String stringInput = item.getInput().trim();
		int inputValue;

		try {
			inputValue = parseIntInput(stringInput);
		} catch (Exception e) {
			setIssue(new IntegerFormatIssue());
			// On a format error only the issue is set and the stored input is left unchanged.
			return;
		}

		// Check the range of input.
		if (inputValue < min || inputValue > max) {
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(String.valueOf(max), String.valueOf(min));
			setIssue(issue);
		} else {
			// Only an in-range value is stored; for example 4096 yields an OutRangeIssue and keeps
			// the previous input, while 0 is stored with a range note.
			setInput(inputValue);
			RangeInformation issue = new RangeInformation();
			issue.setRange(String.valueOf(max), String.valueOf(min));
			setIssue(issue);
		}
	}

	@Override
	protected void calculateActualInput() {
	}

	@Override
	protected void calculateRegisterValue() {
		setRegisterValue((int)getInput());
	}
}
