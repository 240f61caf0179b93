/*
 * Checks an address entered as an integer and turns it into a register value. calculateInput
 * parses the entry, then checks it against the 0x10–0xEE range, then checks that it is even, and
 * stops at the first failure with an issue. A valid value is stored as the input together with a
 * range-information issue. calculateRegisterValue then writes 0 when the current issue has Error
 * severity, and otherwise the stored input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.ip2;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public class AddressValueCalculator extends AbstractItemValueCalculator {
	private long minValue;
	private long maxValue;

	public AddressValueCalculator()
	{
		// Both bounds are inclusive, so 0x10 (16) and 0xEE (238) both pass the range check below.
		minValue = 0x10;
		maxValue = 0xEE;
	}

	@Override
	protected void calculateInput() {
		long longInput;
		try {
			longInput = parseLongInput(getItem().getInput());
		} catch (Exception e) {
			setIssue(new IntegerFormatIssue());
			return;
		}

		// Example: 0x0F (15) is below the range and gets an out-of-range issue, while 0x11 (17)
		// passes here but fails the even check that follows.
		if (longInput < minValue || longInput > maxValue) { 
			OutRangeIssue issue = new OutRangeIssue();
			// setRange takes the maximum first and the minimum second.
			issue.setRange(String.valueOf(maxValue), String.valueOf(minValue));
			setIssue(issue);
			return; 
		}
		
		if(longInput % 2 != 0) {
			AddressAlignmentIssue addressAlignmentIssue = new AddressAlignmentIssue();
			setIssue(addressAlignmentIssue);
			return;
		}

		setInput(longInput); 

		// Even a valid entry leaves an issue set, so getIssue() is not null after success;
		// calculateRegisterValue therefore checks for Error severity rather than for null.
		RangeInformation issue = new RangeInformation();
		issue.setRange(String.valueOf(maxValue), String.valueOf(minValue));
		setIssue(issue);
	}

	@Override
	protected void calculateActualInput() {
	}

	@Override
	protected void calculateRegisterValue() {
		IIssue issue = getIssue();

		if (issue != null && issue.getType() == SeverityType.Error) {
			// On any error path setInput was never reached, so the register falls back to 0
			// instead of using a rejected value.
			setRegisterValue(0); 
		} else {
			setRegisterValue((long) getInput());
		}
	}

}
