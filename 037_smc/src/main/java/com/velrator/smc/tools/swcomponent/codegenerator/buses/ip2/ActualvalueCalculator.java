/*
 * Value calculator for an item typed in as a whole number. It parses the input as decimal or
 * 0x-hex and checks it against an inclusive range, 0 to 32767 unless setRange changes it,
 * recording either range information or an issue. The register value is the stored input unless
 * the item shows an Error issue, in which case it is the item default. An actual value is shown,
 * computed from the selected value of the item's own option and the BCLK input socket. Changes on
 * BCLK or on that option trigger recalculation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2;

import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ActualvalueCalculator extends AbstractItemValueCalculator {
	
	private int minValue = 0;
	private int maxValue = 32767;

	protected IInputSocket inputSdclk;
	protected IOption optCyc;

	/**
	 * Both bounds are inclusive in calculateInput and are passed to the issues as max first, then
	 * min.
	 */
	public void setRange(int minValue, int maxValue){
		this.minValue = minValue;
		this.maxValue = maxValue;
	}
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource options = getItem().getOption().getPeers();
		
		//Register calculate trigger
		this.inputSdclk = options.getInputSocket("BCLK");
		// calculateActualInput reads inputSdclk and optCyc, so it depends on this registration
		// having run first.
		registerCalculateTrigger(this.inputSdclk);
		
		/* Get option specified as updating current item.*/
		//Cycle (ns)
		this.optCyc = this.getItem().getOption();
		// The item's own option serves both as a trigger and as the source of the selected value
		// in the actual-value formula.
		registerCalculateTrigger(this.optCyc);
	}

	protected void calculateInput() {
		IItem item = getItem();
		// Surrounding spaces are removed first, so " 0x1F " is handled like "0x1F".
		String stringInput = item.getInput().trim();
		Long value;
		try
		{
			// Check input number format
			if(stringInput.startsWith("0x") || stringInput.startsWith("0X")){
				// Long.decode accepts the prefix, so "0x1F" gives 31. Without a prefix, parseLong
				// reads "010" as decimal 10. A leading minus before 0x fails the prefix test, so
				// parseLong rejects "-0x1F" as a format issue.
				value = Long.decode(stringInput);
			}else{
				value = Long.parseLong(stringInput);
			}
		}
		catch (NumberFormatException e)
		{
		  // If Number Format Exception, then assigning input into issue
			IntegerFormatIssue issue = new IntegerFormatIssue();
			// setInput is not called on this path, and no range check runs.
			setIssue(issue);
			return;
		}
		
		// Check range of input
		if(value >= minValue)
		{
			if(value <= maxValue){
				setInput(value.longValue());
				RangeInformation rangeInfo = new RangeInformation();
				rangeInfo.setRange(Integer.toString(maxValue), Integer.toString(minValue));
				setIssue(rangeInfo);
				return;
			}
		}
			
			// Reached when the value is below min or above max; the value is not stored as input.
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(Integer.toString(maxValue), Integer.toString(minValue));
			setIssue(issue);
	}
	
	protected void calculateRegisterValue() {
		// Get Item Issue Checker
		IItemIssueChecker issueChecker = getItem().getAdapter(IItemIssueChecker.class);
		
		// Check if there is any issue
		if(issueChecker == null || (issueChecker.getIssue().getType() == SeverityType.Error)){
			// The item default is used when there is no issue checker or the current issue has
			// Error severity; otherwise the last stored input is used, cast to long.
			setRegisterValue(getItem().getDefaultValue());
		}
		else{
			setRegisterValue((long) super.getInput());
		}
	}

	protected void calculateActualInput() {
		 double bclk;
		 Double frequency = (Double)this.inputSdclk.getValue();
		 // A missing value or an exact 0.0 on the socket selects the socket's default value
		 // instead.
		 if (frequency == null || Double.compare(frequency, 0.0) == 0){
			 bclk = (Double)this.inputSdclk.getDefaultValue();
		 }
		 else
		 {
			 // A live socket value is divided by 1,000,000, while the default value above is used
			 // without scaling.
			 bclk = frequency / 1000000;
		 }
	 	 
		 // Example: a selected value of 4 with a socket value of 50,000,000 gives bclk 50, so 4 *
		 // 1000 / 50 = 80.
		 double value = this.optCyc.getSelection().getValue() * 1000L / bclk;
		 // Locale.ENGLISH fixes '.' as the decimal separator. The pattern keeps up to six fraction
		 // digits and drops trailing zeros, so 80.0 prints as "80" and 1000/3 as "333.333333".
		 DecimalFormat df = new DecimalFormat("0.######", new DecimalFormatSymbols(Locale.ENGLISH));
		 setActualInput(df.format(value));
	}
}
