/*
 * Validates the text typed for one pattern's master value and turns it into a register value.
 * calculateInput parses it as hex (with a "0x" prefix) or as decimal, then calls setChangedValue.
 * It then clamps the shared minValue/maxValue bounds and either stores the value and passes it to
 * refreshSlavePartRange, or reports an out-of-range issue. calculateRegisterValue later reads the
 * resulting issue to choose between the typed input and the item's default.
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
 * The value calculation of the pattern and the corresponding data setting value
 * 
 */
public abstract class AbstractMasterPartCalculator extends AbstractItemValueCalculator {
	
	/**
	 * Bounds for the accepted range. calculateInput rewrites them in place, so a clamp applied
	 * once stays until something else resets them.
	 */
	protected int minValue;
	protected int maxValue;
	protected int minDefaultValue;
	protected int maxDefaultValue;
	protected IOption optSlaveTxt;
	protected IDynamicItem itmSlaveTxt; 
	
	@Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        getDefaultRange();
    }
	
	@Override
	protected void calculateInput() {
        IItem item = getItem();
		// Only a lowercase "0x" prefix is read as hex. "0X1F" goes to the decimal parse, fails,
		// and yields an IntegerFormatIssue.
		String strMasterValue = item.getInput().trim();
		int intMasterValue;
		try {
			// The setting value is a hexadecimal
			if(strMasterValue.startsWith("0x")) {
				intMasterValue = Integer.parseInt(strMasterValue.substring(2), 16);
			}
			// The setting value is a Decimal
			else {
				intMasterValue = Integer.parseInt(strMasterValue);
			}
		} catch (NumberFormatException e) {
			IntegerFormatIssue issue = new IntegerFormatIssue();
			setIssue(issue);
			return;
		}
		
		// Runs before the clamps below, so whatever bounds it leaves are still forced into range.
		setChangedValue();
		
		//Set the allowable range of the edit box, Prevent wrong value
		if(minValue < 2) {
			minValue = 2;
		}
		// itmSlaveTxt must be set by now. Example: with id "Data0MaxVal" and maxValue 1000 the
		// upper bound becomes 255; with "HeaderMaxVal" it stays 1000, since only values above 2046
		// are cut.
		if (itmSlaveTxt.getId().startsWith("Data")) {
			if(maxValue > 255) {
				maxValue = 255;
			}
		} else {
			if(maxValue > 2046) {
				maxValue = 2046;
			}
		}
		
		if (intMasterValue >= minValue && intMasterValue <= maxValue) {
			setInput(intMasterValue);
			//Calculate the range of the corresponding data settings
			refreshSlavePartRange(intMasterValue);
			
			RangeInformation rangeInfo = new RangeInformation();
			
			// The maximum is passed first, then the minimum.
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
        // A missing checker or an Error-level issue falls back to the item's default, so a
        // rejected entry never reaches the register.
        if(issueChecker == null || issueChecker.getIssue().getType() == SeverityType.Error) {
            setRegisterValue(getItem().getDefaultValue());
        }
        else {
            setRegisterValue((long) getInput());
        }
	}
	
	protected abstract void setChangedValue();

	protected abstract void getDefaultRange();
	
	protected abstract void refreshSlavePartRange(int nValue);
	
	protected abstract String getOptSalvePartID(String strID);
	
	protected abstract String getItmSalvePartID(String strID);
}
