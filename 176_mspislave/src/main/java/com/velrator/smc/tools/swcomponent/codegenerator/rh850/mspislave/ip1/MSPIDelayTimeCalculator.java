/*
 * Checks a delay item's text input as an integer from 1 to 0xFFF (4095). A valid value is stored
 * and the range is attached as information; otherwise a format or out-of-range issue is attached.
 * The register value is the stored input, cast to int.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public class MSPIDelayTimeCalculator extends AbstractItemValueCalculator{
		protected int min = 1;
		protected int max = 0xFFF;
		
		protected void calculateInput() {
			IItem item = getItem();
			String stringInput = item.getInput().trim();
			int inputValue;
			try {
				inputValue = parseIntInput(stringInput);
			} catch (Exception e) {
				setIssue(new IntegerFormatIssue());
				return;
			}
			
			// For example, 0 and 4096 are rejected, while 1 and 4095 are accepted. Note that
			// setRange takes max first, then min.
			if (inputValue < min || inputValue > max) {
				OutRangeIssue issue = new OutRangeIssue();
				issue.setRange(String.valueOf(max), String.valueOf(min));
				setIssue(issue);
				
			} else {
				setInput(inputValue);
				RangeInformation issue = new RangeInformation();
				issue.setRange(String.valueOf(max), String.valueOf(min));
				setIssue(issue);
			}
			
		}

		

		@Override
		protected void calculateActualInput() {
			
		}

		@Override
		protected void calculateRegisterValue() {
			setRegisterValue((int) getInput());
			
		}


}
