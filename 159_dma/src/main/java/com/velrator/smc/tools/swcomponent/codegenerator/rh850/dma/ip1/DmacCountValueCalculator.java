/*
 * Checks a 16-bit count setting and turns it into the register value and the shown text.
 * calculateInput parses the item's input text. Text that won't parse, or a value outside 0 to
 * 65535, gets an issue and the stored input is not touched. A valid value is stored and gets a
 * RangeInformation issue. calculateRegisterValue and calculateActualInput read the value that
 * calculateInput stored.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

/**
 * DmacCountValueCalculator class. 
 */
public class DmacCountValueCalculator extends AbstractItemValueCalculator
{
	/** Minimum value. */
	private static final String MIN_VALUE_STR = Integer.toString(IP1Constants.MIN_REG_VALUE_16BIT);
	
    /** Maximum value. */
	private static final String MAX_VALUE_STR = Integer.toString(IP1Constants.MAX_REG_VALUE_16BIT);
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void calculateInput()
	{
		long longInput;
        String strInput = getItem().getInput();
        
		try
		{
			// Any exception from parsing, not only a number-format one, becomes an
			// IntegerFormatIssue.
			longInput = parseLongInput(strInput);
		}
		catch (Exception e)
		{
			this.setIssue(new IntegerFormatIssue());
			return;
		}
		
		// if the value is out of range, an out-of-range issue is set. 
        if (longInput < IP1Constants.MIN_REG_VALUE_16BIT || longInput > IP1Constants.MAX_REG_VALUE_16BIT)
        {
        	OutRangeIssue issue = new OutRangeIssue();
        	// setRange takes the maximum first and the minimum second; the same order is used for
        	// RangeInformation below.
        	issue.setRange(MAX_VALUE_STR, MIN_VALUE_STR);
        	this.setIssue(issue);
        	return;
        }
        
        this.setInput(longInput);
        // A value that passes still gets an issue that carries the bounds, so the issue is not
        // null when this path ends.
        RangeInformation issue = new RangeInformation();
        issue.setRange(MAX_VALUE_STR, MIN_VALUE_STR);
        this.setIssue(issue);
         
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void calculateRegisterValue()
	{
		// Copies the stored input unchanged, so the register value is within 0 to 65535 whenever
		// calculateInput last succeeded.
		this.setRegisterValue((long) this.getInput());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void calculateActualInput()
	{
		IIssue issue = this.getIssue();
		// The parsed value is shown in decimal unless the issue has Error severity; in that case
		// the item's default input is shown, so a rejected entry such as "70000" is not echoed
		// back.
		if (issue == null || issue.getType() != SeverityType.Error)
		{
		    this.setActualInput(Long.toString((long) this.getInput()));
		}
		else
		{
		    this.setActualInput(this.getItem().getDefaultInput());
		}
	}
}
