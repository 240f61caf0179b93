/*
 * Base calculator for DMAC numeric items: the entered value must parse as a long within
 * minValue..maxValue, and it is then used unchanged as the register value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip4;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public class DmacItemValueCalculator extends AbstractItemValueCalculator {
	protected long minValue = MIN_16BIT_VALUE;
	protected long maxValue = MAX_32BIT_VALUE;
	protected String minValueStr;
	protected String maxValueStr;
	public DmacItemValueCalculator(){
		// initRangeInfo can be overridden and runs from this constructor, so overrides see only
		// base fields, which are already initialised, and must set the bounds before calling super
		// to format them.
		initRangeInfo();
	}
	private static final long MIN_16BIT_VALUE = 0;
	private static final long MAX_32BIT_VALUE = 0xFFFFFFFFL;
	
	@Override
	protected void calculateInput() {
		calculateLongInput(getItem().getInput(), maxValue, minValue);		
	}

	@Override
	protected void calculateRegisterValue() {
		setRegisterValue((long)getInput());
	}


	
	@Override
	protected void calculateActualInput() {
		
		IIssue issue = getIssue();
		if(issue != null && issue.getType() == SeverityType.Error)
		{
			setActualInput(getItem().getDefaultInput());
		}
		else{
			setActualInput(Long.toString((long)getInput()));	
		}
	}
	
	protected void initRangeInfo(){
		minValueStr = Long.toString(minValue);
		maxValueStr = Long.toString(maxValue);
	}

}
