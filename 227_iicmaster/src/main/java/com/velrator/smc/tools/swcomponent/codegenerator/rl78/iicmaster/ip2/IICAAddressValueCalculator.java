/*
 * Validates an address typed as an integer and turns it into a register value. calculateInput
 * stops at the first failing check: a format issue, an out-of-range issue outside 16 to 238, or an
 * AddressAlignmentIssue for odd values. Only an even value in range is stored, together with a
 * RangeInformation issue. calculateRegisterValue gives 0 when the current issue has Error severity
 * and the stored input otherwise.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip2;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public class IICAAddressValueCalculator extends AbstractItemValueCalculator {

	private long minValue = 16;
	private long maxValue = 238;

	protected void calculateInput() {
		long longInput;
		try {
			longInput = parseLongInput(getItem().getInput());
		} catch (Exception e) {
			//issue format
			setIssue(new IntegerFormatIssue());
			return;
		}
		// Out range
		if (longInput < minValue || longInput > maxValue) {
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(String.valueOf(maxValue), String.valueOf(minValue));
			setIssue(issue);
			return;
		}
		// Valid range		
		// Check address alignment
		if (longInput % 2 != 0) {
			AddressAlignmentIssue addressAlignmentIssue = new AddressAlignmentIssue();
			setIssue(addressAlignmentIssue);
			return;
		}
		
		//successful
		setInput(longInput);
		RangeInformation issue = new RangeInformation();
		issue.setRange(String.valueOf(maxValue), String.valueOf(minValue));
		setIssue(issue);
	}

	protected void calculateActualInput() {
	}

	protected void calculateRegisterValue() {
		IIssue issue = getIssue();
		if (issue != null && issue.getType() == SeverityType.Error)
			setRegisterValue(0L);
		else
			setRegisterValue((long) getInput());
	}
}
