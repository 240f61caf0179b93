/*
 * Checks an item's typed text as an integer from 0 to 0xffff and turns it into a register value.
 * Decimal or 0x/0X hex text is parsed. Unparsable text records a format issue, and an out-of-range
 * number records a range issue with both bounds. A valid number is stored and paired with range
 * information. The register value is the stored input cast to long.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.ip1b;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public class DOCDataInitValueCalculator extends AbstractItemValueCalculator {

	/**
	 * Inclusive bounds: 65535 passes, while 65536 and -1 fail the check below.
	 */
	protected Integer min = 0x0000;
	protected Integer max = 0xffff;
	@Override
	protected void calculateInput() {
		IItem item = getItem();
		String stringInput = item.getInput().trim();
		long intInput;
		try {
			if(stringInput.startsWith("0x") || stringInput.startsWith("0X")) {
				// Hex text is decoded as a long and range checked as a long, so "0xffff" gives
				// 65535.
				intInput = Long.decode(stringInput);
			} else {
				// Integer.parseInt is used here, so decimal text beyond int range, such as
				// 99999999999, gives a format issue rather than a range issue.
				intInput = Integer.parseInt(stringInput);
			}
		} catch (NumberFormatException e) {
			IntegerFormatIssue issue = new IntegerFormatIssue();
			setIssue(issue);
			return;
		}

		if(intInput < this.min || intInput > this.max) {
			OutRangeIssue issue = new OutRangeIssue();
			// The maximum is passed first and the minimum second, the same order as the range
			// information below.
			issue.setRange(this.max.toString(), this.min.toString());
			setIssue(issue);
			return;
		}

		setInput(intInput);
		RangeInformation issue = new RangeInformation();
		issue.setRange(this.max.toString(),this.min.toString());
		setIssue(issue);
	}

	@Override
	protected void calculateActualInput() {
	}

	@Override
	protected void calculateRegisterValue() {
		double doubleInput = getInput();
		// The cast drops any fractional part of the stored input.
		long registerValue = (long)doubleInput;
		setRegisterValue(registerValue);
	}
}
