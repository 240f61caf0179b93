/*
 * Validates the ELC clock value typed by the user and stores it scaled by 1000, attaching an issue
 * that either reports an error or shows the allowed range.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public class G23UartaElcClockCalculator extends AbstractItemValueCalculator {

	@Override
	protected void calculateRegisterValue() {
		//do nothing
	}

	@Override
	protected void calculateInput() {
		double doubleInput;
		try {
			// Any parse failure leads to a format issue and an input of zero, and skips the range
			// check.
			doubleInput = parseDoubleInput(getItem().getInput());
		} catch (Exception e) {
			setIssue(new DoubleFormatIssue());
			setInput(0.0);
			return;
		}
		// Accepts 32.768 to 32000 inclusive; e.g. 32.768 is stored as 32768.0, while 40000 is
		// stored as 0.0 with an out-of-range issue.
		if(doubleInput < 32.768 || doubleInput > 32000){
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange("32000", "32.768");
			setIssue(issue);
			setInput(0.0);
		}else{
			setInput(doubleInput*1000);
			RangeInformation issue = new RangeInformation();
			issue.setRange("32000", "32.768");
			setIssue(issue);
		}
	}

	@Override
	protected void calculateActualInput() {
		//do nothing
	}

}
