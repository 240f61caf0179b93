/*
 * Parses the item's input text as a decimal integer, or as hexadecimal when it starts with 0x or
 * 0X, and accepts it only within 0 to 0xffff. The outcome is recorded as exactly one issue: a
 * format issue, an out-of-range issue, or range information with the accepted value.
 * calculateRegisterValue then copies that value unchanged as a long.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public class TGRValueCalculator extends AbstractItemValueCalculator {
	
	private int iMIN = 0;
	private int iMAX = 0xffff;
	/**
	 * Fixed bound texts "0" and "65535", passed to each issue that carries a range.
	 */
	private String sMIN = Integer.toString(iMIN);
	private String sMAX = Integer.toString(iMAX);
	
	@Override
	protected void calculateInput() {
		IItem item = this.getItem();
		String strInput = item.getInput().trim();
		
		double input = 0;
		
		// Decimal or HEX calculate.
		try {
			if (strInput.startsWith("0x") || strInput.startsWith("0X")) { 
				// The prefix is cut before parsing in base 16, so "0x1F" gives 31; text like
				// "0x-1" parses to -1 and is caught by the range check.
				input = (double) Long.parseLong(strInput.substring(2), 16);
			} else {
				// Empty or non-numeric text throws here and becomes an IntegerFormatIssue with no
				// stored input.
				input = (double) Long.parseLong(strInput);
			}
		} catch (NumberFormatException e) {
			IntegerFormatIssue issue = new IntegerFormatIssue();
			this.setIssue(issue);
			return;
		}
		
		// Bounds are inclusive: 65535 passes while 65536 or any negative value is rejected.
		if (input < iMIN || iMAX < input) {
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(sMAX, sMIN);
			this.setIssue(issue);
			return;
		}
		this.setInput(input);
		// On success the issue slot still gets set, to range information instead of an error.
		RangeInformation issue = new RangeInformation();
		issue.setRange(sMAX, sMIN);
		this.setIssue(issue);
	}

	@Override
	protected void calculateRegisterValue() {
		// The stored input came from a parsed long, so this cast drops no fraction.
		long regValue = (long)getInput();
		this.setRegisterValue(regValue);
	}

	@Override
	protected void calculateActualInput() {
	}

}
