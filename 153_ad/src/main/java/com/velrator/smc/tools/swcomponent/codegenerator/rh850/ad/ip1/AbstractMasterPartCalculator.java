/*
 * Validates an integer master field. Input that does not parse raises an integer-format issue, and
 * input outside [minValue, maxValue] raises an out-of-range issue. In-range input is stored, used
 * to refresh the dependent slave range through refreshSlavePartRange, and reported as range
 * information. Subclasses supply the range values and map IDs to the slave option and item. The
 * register value is the stored input widened to long.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public abstract class AbstractMasterPartCalculator extends AbstractItemValueCalculator {
	
	protected int minValue;
	protected int maxValue;
	
	protected int minDefaultValue;
	protected int maxDefaultValue;
	
	protected IOption optSlaveTxt;
	protected IDynamicItem itmSlaveTxt;
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// The default range is read once, after the base triggers are registered.
		getDefaultRange();
	}
	
	@Override
	protected void calculateInput() {
		
		int intMasterValue;
		
		try {
			intMasterValue = parseIntInput( getItem().getInput());
		} catch (Exception e) {
			// A parse failure returns before setChangedValue and setInput, so neither the bounds
			// nor the stored input change.
			setIssue( new IntegerFormatIssue());
			return;
		}
				
		// This runs before the bound check, so the check sees the bounds it sets; e.g. with bounds
		// 0..100, an input of 150 raises an out-of-range issue and is not stored.
		setChangedValue();
		
		// Both boundaries are inclusive: with bounds 0..100, inputs 0 and 100 are accepted.
		if( intMasterValue < minValue || intMasterValue > maxValue) {
			// 当前输入值越界
			OutRangeIssue outRangeIssue = new OutRangeIssue();
			// The range arguments are given as max, then min.
			outRangeIssue.setRange( integerToString( maxValue), integerToString( minValue));
			setIssue( outRangeIssue);
			return;
		}
		
		setInput( intMasterValue);
		
		// 设置从部件范围
		refreshSlavePartRange( intMasterValue);
		
		// 当前输入值在范围内
		RangeInformation rangeInfo = new RangeInformation();
		rangeInfo.setRange( integerToString( maxValue), integerToString( minValue));
		setIssue( rangeInfo);
		
	}
	
	@Override
	protected void calculateRegisterValue() {
		setRegisterValue( (long)getInput());
	}
	
	protected abstract void setChangedValue();
	
	protected abstract void getDefaultRange();
	
	protected abstract void refreshSlavePartRange( int currentInput);
	
	protected abstract String getOptSalvePartID( String id);
	
	protected abstract String getItmSalvePartID( String id);

}
