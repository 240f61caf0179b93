/*
 * Validates the counter initial value against a fixed range of 0 to 65535 and reports a range or
 * format issue. The register value is the parsed input rounded to a long, and it is displayed back
 * in decimal.
 */
package com.velrator.smc.swc.cg.rx.gpt.rx261;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public class CntInitValueCalculatorRX261 extends AbstractItemValueCalculator{

	protected int min = 0;
	protected long max = 65535;

	@Override
	protected void calculateInput() {
		IItem item = getItem();
		String stringInput = item.getInput().trim();
		long intInput;
		try {
			if (stringInput.startsWith("0x")) {
				intInput = Long.parseLong(stringInput.substring(2), 16);
			} else {
				intInput = Long.parseLong(stringInput);
			}
		} catch (NumberFormatException e) {
			IntegerFormatIssue issue = new IntegerFormatIssue();
			setIssue(issue);
			return;
		}
		setInput(intInput);
		if(intInput < min || intInput > max){
			OutRangeIssue issue = new OutRangeIssue();
			// Both branches set an issue; the range is passed as max first, then min.
			issue.setRange(Long.toString(max), Long.toString(min));
			setIssue(issue);
			return;
		}else{
			RangeInformation issue = new RangeInformation();
			issue.setRange(Long.toString(max), Long.toString(min));
			setIssue(issue);
			return;
		}
	}

	@Override
	protected void calculateRegisterValue() {
		double doubleInput = getInput();
		// For example, "0x10" is stored as 16 and shown as "16".
		long registerValue = Math.round(doubleInput);
		setRegisterValue(registerValue);
	}

	@Override
	protected void calculateActualInput() {
		long registerValue = getRegisterValue();
		setActualInput(Long.toString(registerValue));
	}
}
