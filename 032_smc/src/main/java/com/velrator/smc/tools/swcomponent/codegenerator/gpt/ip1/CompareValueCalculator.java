package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Compare value: accepted in 1 to (period register - 1), with the period taken from
 * CalculateTmPrdReg.
 */
public class CompareValueCalculator extends AbstractItemValueCalculator
{
	protected int min = 1;		// minimum value (= 1)
	protected int max;	// maximum value, set by setRange()

	// Setting Sockets
	protected IInputSocket inputAClock;
	protected IOption      optCLKSRC;
	protected IOption      optTMRPRD;
	protected IOption      optUnit;		
	
	private String gptMode;

	/**
	 * Constructor
	 */
	public CompareValueCalculator()
	{

	}

	/*-----------------------------------------------------------------*/
	/* Trigger register */
	/*-----------------------------------------------------------------*/

	@Override
	protected void registerCalculateTriggers()
	{
		// gptMode is read only here, not on each calculation. The filter must contain a "Mode"
		// option, otherwise gptMode stays null and the mode comparisons in CalculateTmPrdReg
		// throw.
		super.registerCalculateTriggers();

		// Get Option source
		IAllocatableOptionSource optoptionSource = getItem().getOption().getPeers();
		
		// Get Mode Selection
		AbstractFilter filter = (AbstractFilter) optoptionSource.getAllocatable().getAllocator().getContext().getFilter();
		for(FilterOption opt : filter.getOptions())
		{
			if(opt.getId().equals("Mode"))
			{
				gptMode = opt.getSelection().getId();
				break;
			}			
		}

		// Get Socket source
		inputAClock   = optoptionSource.getInputSocket("CountClockA");
		optCLKSRC	  = optoptionSource.getOption("ClkSrc");
		optTMRPRD	  = optoptionSource.getOption("TmrPrd");
		optUnit 	  = optoptionSource.getOption("GptUnit");

		// Register Triggers
		registerCalculateTrigger(inputAClock);
		// TmrPrd is registered through its selection, since the period text is read from
		// getSelection().getInput().
		registerCalculateTrigger(optTMRPRD.getSelection());
		registerCalculateTrigger(optCLKSRC);
		registerCalculateTrigger(optUnit);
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

		// Set maximum value
		setRange();

		// Set the input if the get inputted value is normal
		setInput(intInput);

		// throw the validation issue if inputted value is out of limit
		if(intInput < min || intInput > max)
		{
			// max was recomputed by setRange just before this check, so it reflects the current
			// period, clock and unit settings.
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(Integer.toString(max), Integer.toString(min));
			setIssue(issue);
		}
		else
		{
			RangeInformation issue = new RangeInformation();
			issue.setRange(Integer.toString(max), Integer.toString(min));
			setIssue(issue);
		}
		return;
	}

	protected void setRange()
	{
		// calulateReg returns 1..65535. A period of 999 gives max 998, and the 65535 fallback
		// gives 65534.
		int periodReg = CalculateTmPrdReg.calulateReg(
				gptMode,
				inputAClock,
				optCLKSRC,
				optTMRPRD,
				optUnit);		
		if(periodReg < 0)
		{
			max = 65534;		// if period reg is smaller than zero, set max Value of compare with 0xFFFE
		}
		else if(periodReg < 2)
		{
			// A period register of 1 would give max 0, which is below min 1. Using 1 keeps the
			// range from being empty.
			max = 1;				// if period reg is smaller than 2, set max Value of compare with 1
		}
		else
		{
			max = periodReg - 1;
		}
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
		setActualInput(Long.toString(registerValue));
		return;
	}

}
