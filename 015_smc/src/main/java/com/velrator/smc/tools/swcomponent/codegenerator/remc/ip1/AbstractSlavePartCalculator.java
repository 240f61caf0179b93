/*
 * Parses and range-checks the text typed for the slave item of a pattern pair. It works like the
 * master calculator but has no type-dependent upper clamp and does not update a partner range. The
 * subclass supplies default bounds when triggers are registered and adjusts the shared
 * minValue/maxValue in setChangedValue. calculateInput then accepts or reports the value, and
 * calculateRegisterValue uses the resulting issue to pick either the accepted input or the item
 * default.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.remc.ip1;

import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * 
 * The setting value calculation of the pattern and the corresponding pattern 
 * 
 */
public abstract class AbstractSlavePartCalculator extends AbstractItemValueCalculator {
	
	/**
	 * Only minValue is clamped here, to at least 2; maxValue is used exactly as the subclass
	 * leaves it.
	 */
	protected int minValue;
	protected int maxValue;
	protected int minDefaultValue;
	protected int maxDefaultValue;
	protected IOption optMasterTxt;
	protected IDynamicItem itmMasterTxt;
	
	@Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        // The default range is set up right after the base triggers are registered.
        getDefaultRange();
	}
	
	@Override
	protected void calculateInput() {
        IItem item = getItem();
		String strSlaveValue = item.getInput().trim();
		int intSlaveValue;
		
		try {
			// The value is a hexadecimal
			if(strSlaveValue.startsWith("0x")) {
				// Example: "0x1F" parses to 31; with bounds 2..100 it is accepted and the issue
				// shows the range as 100, 2.
				intSlaveValue = Integer.parseInt(strSlaveValue.substring(2), 16);
			}
			// The value is a Decimal
			else {
				intSlaveValue = Integer.parseInt(strSlaveValue);
			}
		} catch (NumberFormatException e) {
			IntegerFormatIssue issue = new IntegerFormatIssue();
			setIssue(issue);
			return;
		}
		
		setChangedValue();
		
		//Set the allowable range of the edit box, Prevent wrong value
		if(minValue < 2) {
			minValue = 2;
		}
		// A value below 2 is always rejected, because the lower bound is raised to 2 just above.
		if(intSlaveValue >= minValue && intSlaveValue <= maxValue) {
			setInput(intSlaveValue);
			
			RangeInformation rangeInfo = new RangeInformation();
			
			rangeInfo.setRange(Integer.toString(maxValue), Integer.toString(minValue));
			
			setIssue(rangeInfo);
		} else {
			OutRangeIssue outRangeIssue = new OutRangeIssue();
			outRangeIssue.setRange(Integer.toString(maxValue), Integer.toString(minValue));
			setIssue(outRangeIssue);
		}
	}

	protected void calculateRegisterValue() {
        IItemIssueChecker issueChecker = getItem().getAdapter(IItemIssueChecker.class);
        // Same fallback as the master side: with no checker or an Error issue, the default is
        // written instead of the input.
        if(issueChecker == null || issueChecker.getIssue().getType() == SeverityType.Error) {
            setRegisterValue(getItem().getDefaultValue());
        }
        else {
            setRegisterValue((long) getInput());
        }
	}
	
	protected abstract void setChangedValue();
	
	protected abstract void getDefaultRange();
	
	protected abstract String getOptMasterPartID(String strID);
	
	protected abstract String getItmMasterPartID(String strID);
}
