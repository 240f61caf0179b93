/*
 * Validates a TGR value entered as text and derives its register value. calculateInput accepts
 * decimal or 0x/0X hex. It reports a format issue on a parse failure and an out-of-range issue
 * outside 1 to 65536; otherwise it stores the number and a range notice. calculateRegisterValue
 * then subtracts one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public class TGRValueCalculator extends AbstractItemValueCalculator {

	private static final int IMIN = 1;
	private static final int IMAX = 65536;
	private static final String SMIN = Integer.toString(IMIN);
	private static final String SMAX = Integer.toString(IMAX);

	/**
	 * Intentionally empty; only the entered input is calculated.
	 */
	protected void calculateActualInput() {
	}

	protected void calculateInput() {
		IItem item = this.getItem();

		// Trimmed first, so surrounding spaces are accepted; "0x" alone leaves an empty string,
		// which fails to parse.
		String strInput = item.getInput().trim();
		double input;
		try {
			if (strInput.startsWith("0x") || strInput.startsWith("0X")) {
				input = (double) Long.parseLong(strInput.substring(2), 16);
			} else {
				input = (double) Long.parseLong(strInput);
			}
		} catch (NumberFormatException e) {
			IntegerFormatIssue exception = new IntegerFormatIssue();
			this.setIssue(exception);
			return;
		}

		// Negative input such as -5 parses but is rejected here. The range is passed as max, then
		// min.
		if (input < IMIN || IMAX < input) {
			OutRangeIssue exception = new OutRangeIssue();
			exception.setRange(SMAX, SMIN);
			this.setIssue(exception);
			return;
		}

		this.setInput(input);

		RangeInformation information = new RangeInformation();

		information.setRange(SMAX, SMIN);
		this.setIssue(information);
	}

	// 16bit 0-0xFFFF
	protected void calculateRegisterValue() {
		// Example: input 0x10 is 16, giving register 15. The whole range 1 to 65536 maps to 0 to
		// 0xFFFF.
		long regValue = (long) (this.getInput() - 1);
		this.setRegisterValue(regValue);
	}

}
