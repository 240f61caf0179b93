package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip5;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

/**
 * Calculate DMAC's 32-bit register item's value.
 */
public class DmacItemValueCalculator extends AbstractItemValueCalculator{

	protected String minValueStr;
	protected String maxValueStr;
	protected long minValue = 0;
	/**
	 * The full unsigned 32-bit range is 0 to 4294967295. It is held in a long because it exceeds
	 * Integer.MAX_VALUE.
	 */
	protected long maxValue = 0xffffffffL;
	
	public DmacItemValueCalculator(){
		// Runs during construction. A subclass that changes minValue or maxValue afterwards must
		// call initRangeInfo again, or the strings keep the defaults.
		initRangeInfo();
	}
	
	protected void calculateInput() {
		// The maximum is passed before the minimum.
		calculateLongInput(getItem().getInput(), 
				maxValue, minValue);
	}

	protected void calculateRegisterValue() {
		setRegisterValue((long) getInput());
	}
	
	/**
	 * Use the default input when the item has an error issue.
	 */
	protected void calculateActualInput(){
		IIssue issue = getIssue();
		
		// Only an Error falls back to the default input. A warning keeps the computed value.
		if(issue != null && issue.getType() == SeverityType.Error){
			setActualInput(getItem().getDefaultInput());
		}
		else{
			setActualInput(Long.toString((long) getInput()));
		}
	}

	/**
	 * Init range information, the min and max value strings.
	 */
	protected void initRangeInfo() {
		minValueStr = Long.toString(minValue);
		maxValueStr = Long.toString(maxValue);
	}
}
