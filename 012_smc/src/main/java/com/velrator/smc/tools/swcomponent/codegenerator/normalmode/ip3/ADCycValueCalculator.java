/*
 * Parses the item's input text as a hexadecimal integer when it has a "0x" or "0X" prefix, and as
 * a decimal integer otherwise. It accepts values from 0 to 65535, stores the value and attaches
 * range information. Bad text gets an integer-format issue and out-of-range values get a range
 * issue; in both cases no value is stored. The register value is the stored input cast to long.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public class ADCycValueCalculator extends AbstractItemValueCalculator {

	private static final int IMIN = 0;

	private static final int IMAX = 65535;

	private static final String SMIN = Integer.toString(IMIN);
	private static final String SMAX = Integer.toString(IMAX);

	@Override
	protected void calculateInput() {
		IItem item = this.getItem();
		String strInput = item.getInput().trim();
		double input;
		// Hexadecimal with "0x" prefix, decimal otherwise
		try {
			if (strInput.startsWith("0x") || strInput.startsWith("0X")) {
				// For example, "0x1F" parses to 31.
				input = (double) Long.parseLong(strInput.substring(2), 16);
			}
			else {
				input = (double) Long.parseLong(strInput);
			}
		} catch (NumberFormatException e) {
			// integer format
			IntegerFormatIssue issue = new IntegerFormatIssue();
			this.setIssue(issue);
			// Returning here skips both the range check and setInput.
			return;
		}

		// Range check
		if (input < IMIN || IMAX < input) {
			OutRangeIssue issue = new OutRangeIssue();
			// The maximum is passed before the minimum.
			issue.setRange(SMAX, SMIN);
			this.setIssue(issue);
		}
		else {
			this.setInput(input);

			RangeInformation issue = new RangeInformation();
			issue.setRange(SMAX, SMIN);
			this.setIssue(issue);
		}
	}

	@Override
	protected void calculateActualInput() {
		return;
	}

	@Override
	protected void calculateRegisterValue() {
		long regValue = (long) this.getInput();
		this.setRegisterValue(regValue);
	}

}
