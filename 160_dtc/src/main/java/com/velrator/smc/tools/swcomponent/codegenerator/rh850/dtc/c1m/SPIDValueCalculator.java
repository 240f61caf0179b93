/*
 * Checks a numeric item input against the inclusive range 0 to 3 and records an issue describing
 * the result. The register value is the accepted input unchanged. An Error-severity issue makes
 * the default input the displayed value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.c1m;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public class SPIDValueCalculator extends AbstractItemValueCalculator {

	private static final String MIN_VALUE_STR = Integer.toString(0);
	private static final String MAX_VALUE_STR = Integer.toString(3);
	
	protected void calculateInput() {
	
		String strInput = getItem().getInput();
		long longInput = 0;
		
		try {
			longInput =  parseIntInput(strInput);
		} catch (Exception e) {
			setIssue(new IntegerFormatIssue());
			return;
		}
		
		
		// Bounds are inclusive, so "3" is accepted and "4" or "-1" gets an OutRangeIssue; setRange
		// takes the maximum first, then the minimum.
		if ( longInput < 0 ||  longInput > 3) {
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(MAX_VALUE_STR, MIN_VALUE_STR);
			setIssue(issue);
			return;
		}

		// A valid input still sets an issue: a RangeInformation carrying the 0 to 3 range.
		setInput(longInput);
		RangeInformation issue = new RangeInformation();
		issue.setRange(MAX_VALUE_STR, MIN_VALUE_STR);
		setIssue(issue);
	}

	protected void calculateRegisterValue() {
		setRegisterValue((long)getInput());
	}

	protected void calculateActualInput() {
		IIssue issue = getIssue();

		// With an Error-severity issue the item's default input is shown; otherwise the stored
		// input is shown as a decimal string.
		if( issue!= null && issue.getType() == SeverityType.Error ) {
			setActualInput(getItem().getDefaultInput());
		} else {
			setActualInput(Long.toString((long)getInput()));
		}
	}
}
