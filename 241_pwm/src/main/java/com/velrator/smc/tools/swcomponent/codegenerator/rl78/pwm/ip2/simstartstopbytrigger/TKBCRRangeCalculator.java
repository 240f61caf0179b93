/*
 * Checks its item's text as a number from regMin to regMax, 0 to 0xFFFF (65535). It then exposes
 * the number, truncated to int, as both register value and display text. No triggers are
 * registered beyond those of the base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public class TKBCRRangeCalculator extends AbstractItemValueCalculator {

	protected int regMin = 0;
	protected int regMax= 0xFFFF;		
	@Override
	protected void registerCalculateTriggers() {
		
		super.registerCalculateTriggers();
	}

	@Override
	protected void calculateInput() {

		IItem item = this.getItem();		

		try {

			// Upper bound first, then lower bound. Non-numeric text throws and is reported as an
			// IntegerFormatIssue.
			this.calculateLongInput(item.getInput().trim(), regMax, regMin);
			
		} catch (Exception e) {
			//If num format is invalid.
			IntegerFormatIssue intFormatIssue = new IntegerFormatIssue();
			this.setIssue(intFormatIssue);
		}
		
	}


	@Override
	protected void calculateRegisterValue() {
		
		double regVal = this.getInput();

		// Truncates toward zero: 100.6 becomes 100.
		int regValInteger = (int)regVal;
		this.setRegisterValue(regValInteger);

	}

	@Override
	protected void calculateActualInput() {

		double input = this.getInput();
		this.setActualInput(Integer.toString((int)input));

	}



}
