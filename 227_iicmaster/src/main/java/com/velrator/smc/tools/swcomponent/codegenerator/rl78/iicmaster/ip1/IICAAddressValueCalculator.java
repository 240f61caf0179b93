/*
 * Validates and stores the IICA own address the user enters. The input is parsed as a long,
 * checked against 0x10..0xEE and then required to be even, and only an accepted value is stored.
 * The register value is the stored input, or 0 when an error-severity issue is present.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public class IICAAddressValueCalculator extends AbstractItemValueCalculator {

	private long minValue = 0x10;
	private long maxValue = 0xEE;

	
	@Override
	protected void calculateInput() {
		long longInput;
			// Convert user input to long
		try {
			longInput = parseLongInput(getItem().getInput());
		} catch (Exception e) {
			// Set input format issue
			setIssue(new IntegerFormatIssue());
			return;
		}
		// Range check
		if ((longInput >= minValue) && (longInput <= maxValue)) {
			// Address alignment check
			if (longInput % 2 != 0) {
				// Example: 0x11 (17) is in range but odd, so it gets this issue, and the stored
				// input keeps its earlier value.
				AddressAlignmentIssue addressAlignmentIssue = new AddressAlignmentIssue();
				setIssue(addressAlignmentIssue);
				return;
			}
			setInput(longInput);
			// An accepted address still carries a range-information issue that lists the bounds,
			// max first and then min, the same order as the out-of-range case below.
			RangeInformation issue = new RangeInformation();
			issue.setRange(String.valueOf(maxValue),
					String.valueOf(minValue));
			setIssue(issue);
		} else {
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(String.valueOf(maxValue),
					String.valueOf(minValue));
			setIssue(issue);
		}
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateRegisterValue()
	 */
	@Override
	protected void calculateRegisterValue() {
		IIssue issue = getIssue();
		if (issue != null
				&& issue.getType() == SeverityType.Error) {
			setRegisterValue(0L);
		} else {
			setRegisterValue((long) getInput());
		}
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateActualInput()
	 */
	@Override
	protected void calculateActualInput() {
		
	}
}
