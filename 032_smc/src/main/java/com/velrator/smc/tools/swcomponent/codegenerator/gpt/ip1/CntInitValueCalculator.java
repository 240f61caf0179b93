package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

/**
 * Counter initial value: decimal or "0x" hex input accepted in 0..0xFFFF, with the register value
 * equal to the input.
 */
public class CntInitValueCalculator extends AbstractItemValueCalculator
{ 
	protected int min = 0;		// minimum value (= 0)
	protected int max = 65535;	// max value (= 0xFFFF)

	/**
	 * Constructor
	 */
	public CntInitValueCalculator()
	{

	}

	/*-----------------------------------------------------------------*/
	/* Equation */
	/*-----------------------------------------------------------------*/

	@Override
	protected void calculateInput()
	{
		IItem item = getItem();

		// Get the inputted value
		String stringInput = item.getInput();

		// Parse the inputted value (decimal or "0x" hexadecimal)
		int intInput;
		try
		{
			// On a parse failure, only an IntegerFormatIssue is set and the method returns before
			// setInput, so the previous input stays.
			if(stringInput.startsWith("0x"))
			{
				intInput = Integer.parseInt(stringInput.substring(2), 16);
			}
			else
			{
				intInput = Integer.parseInt(stringInput);
			}
		}
		catch (NumberFormatException e)
		{
			// throw the illegal input issue and return
			IntegerFormatIssue issue = new IntegerFormatIssue();
			setIssue(issue);
			return;
		}

		// Set the input if the get inputted value is normal
		setInput(intInput);

		// throw the validation issue if inputted value is out of limit
		if(intInput < min || intInput > max)
		{
			// An out-of-range input has already been stored by setInput; it is only flagged.
			// setRange takes max first, then min.
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(Integer.toString(max), Integer.toString(min));
			setIssue(issue);
		}
		else
		{
			// In-range input still sets an issue, so the allowed range is always reported.
			RangeInformation issue = new RangeInformation();
			issue.setRange(Integer.toString(max), Integer.toString(min));
			setIssue(issue);
		}
		return;
	}

	@Override
	protected void calculateRegisterValue()
	{		
		// Get input value
		double doubleInput = getInput();

		// calculate register value
		long registerValue = Math.round(doubleInput);
		setRegisterValue(registerValue);
		return;
	}

	@Override
	protected void calculateActualInput()
	{		
		// Get register value
		long registerValue = getRegisterValue();
		// Shown in decimal, so an input of "0x10" is displayed as "16".
		setActualInput(Long.toString(registerValue));
		return;
	}

}
