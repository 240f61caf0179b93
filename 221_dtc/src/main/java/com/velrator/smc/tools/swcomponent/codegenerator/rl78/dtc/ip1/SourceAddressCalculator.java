/*
 * Validates the DTC source address input as an integer in 0x0000 to 0xFFFF and passes an accepted
 * value through unchanged, as both the register value and the actual input.
 * registerCalculateTriggers resolves the peer option source, registers the "sourceAddress" option
 * so that changes to it trigger recalculation, and sets the error label used in range issues. A
 * value that cannot be parsed sets a format issue. A value outside the range sets a range issue.
 * In both cases the input is not updated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class SourceAddressCalculator extends AbstractItemValueCalculator
{
	

	protected long min;
	protected long max;
	protected long min1;
	protected long max1;
	protected String lblerr;
	
	protected IOption addrValue;
	protected IOption optAddressMode;
	
	protected String textitem;
	protected String tagId;
	
	protected IAllocatableOptionSource options;
	
	@Override
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();
		// Must run during trigger registration so that options and addrValue are set before any
		// calculation.
		options = initAddressValueOption();
		this.lblerr=Messages.lblSrcer;
	}
	
	protected IAllocatableOptionSource initAddressValueOption()
	{
		IAllocatableOptionSource option = getItem().getOption().getPeers();
		addrValue = option.getOption("sourceAddress");
		registerCalculateTrigger(addrValue);
		return option;
	}
	
	/**
	 * The range is fixed, so min and max are the same for every channel.
	 */
	protected void updateInputRange()
	{
		this.min = 0x0000;
		this.max = 0xFFFF;							
			
			
	}
	
	protected void calculateInput()
	{
		calculateIntegerInput();
	}
	
	protected void calculateIntegerInput()
	{
		long input;
		IItem item = getItem();
		try
		{
			input = parseLongInput(item.getInput());
		}
		catch (Exception e)
		{
			// Returning here leaves the previous input unchanged.
			setIssue(new IntegerFormatIssue());
			return;
		}
		updateInputRange();
		String output;
		
		output = "0x0000 ~ 0xFFFF";
		// Both ends are inclusive. For example, 0xFFFF (65535) is accepted, while 0x10000 (65536)
		// gives an AddressOutRangeIssue labelled with lblerr.
		if ((min <= input && input <= max))
		{
			setInput(input);
		}
		else
		{
			AddressOutRangeIssue issue = new AddressOutRangeIssue();
			issue.setRanges(this.lblerr, output);
			setIssue(issue);
			return;
		}
		// An accepted value still gets an informational issue that shows the allowed range, with
		// the maximum passed first.
		RangeInformation issue = new RangeInformation();
		issue.setRange("0xFFFF", "0x0000");
		setIssue(issue);
	}
	
	protected void calculateRegisterValue()
	{
		// No conversion is applied; the register value equals the accepted input.
		setRegisterValue((long) getInput());
	}
	
	protected void calculateActualInput()
	{
		// Printed in decimal, so an input of 0x1234 becomes "4660".
		setActualInput(Long.toString(getRegisterValue()));
	}
}
