/*
 * Validates the text of a register setting as a decimal or 0x-prefixed hexadecimal integer in the
 * range iMIN to iMAX. It records a format issue, an out-of-range issue or range information
 * accordingly. An accepted value passes through unchanged as the register value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public class ADRegValueCalculator extends AbstractItemValueCalculator {

	protected int iMIN = 0;
	protected int iMAX = 65535;

	public ADRegValueCalculator() {

	}

	@Override
	protected void calculateInput() {
		IItem item = getItem();
		String strInput = item.getInput().trim();
		double input;
		try {
			// Both prefix cases are accepted, so 0x1F parses as 31; text that is not a number or
			// does not fit in a long throws and yields an IntegerFormatIssue.
			if ((strInput.startsWith("0x")) || (strInput.startsWith("0X"))) {
				input = Long.parseLong(strInput.substring(2), 16);
			} else {
				input = Long.parseLong(strInput);
			}
		} catch (NumberFormatException e) {
			//input error!
			IntegerFormatIssue issue = new IntegerFormatIssue();
			this.setIssue(issue);
			return;
		}
		// Negative text such as -1 or 0x-1 parses but is rejected here; setRange takes the maximum
		// first, then the minimum.
		if (input < iMIN || iMAX < input) {
			//set invalid issue, if not in range iMIN - iMAX
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(Integer.toString(iMAX), Integer.toString(iMIN));
			this.setIssue(issue);
			return;
		}
		this.setInput(input);
		RangeInformation issue = new RangeInformation();
		issue.setRange(Integer.toString(iMAX), Integer.toString(iMIN));
		this.setIssue(issue);
	}

	@Override
	protected void calculateRegisterValue() {
		long regValue = (long) getInput();

		//set input value as register value
		this.setRegisterValue(regValue);
	}

	@Override
	protected void calculateActualInput() {

	}
}
