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
 * Dead time value: accepted in 0..max, where max depends on the GPT mode, GTCCRA, the count
 * direction and whether up and down dead times share one value.
 */
public class DeadTimeValueCalculator extends AbstractItemValueCalculator
{
	protected int min = 0;		// minimum value (= 0)
	protected int max;	// maximum value, set by setRange()

	// Setting Sockets
	protected IInputSocket inputAClock;
	protected IOption      optCLKSRC;
	protected IOption      optTMRPRD;
	protected IOption      optUnit;
	protected IOption      optGTCCRAVAL;
	protected IOption      optCNTDIR;	
	protected IOption      optDTSameVal;
	protected IOption      optGTDVn;

	private String gptMode;

	/**
	 * Constructor
	 */
	public DeadTimeValueCalculator()
	{

	}

	/*-----------------------------------------------------------------*/
	/* Trigger register */
	/*-----------------------------------------------------------------*/

	@Override
	protected void registerCalculateTriggers()
	{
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
		optGTCCRAVAL 	  = optoptionSource.getOption("GtccraVal");
		optCNTDIR	  = optoptionSource.getOption("CntDir");
		optDTSameVal  = optoptionSource.getOption("GTDVUDSameVal");
		// This is the item's own option; its id ("GTDVUVal" or "GTDVDVal") picks the up or down
		// dead time rule in saw one-shot mode.
		optGTDVn      = getItem().getOption();

		// Register Triggers
		registerCalculateTrigger(inputAClock);
		registerCalculateTrigger(optTMRPRD.getSelection());
		registerCalculateTrigger(optCLKSRC);
		registerCalculateTrigger(optUnit);
		// GTCCRA is registered through its selection because its text input feeds the maximum.
		registerCalculateTrigger(optGTCCRAVAL.getSelection());
		registerCalculateTrigger(optCNTDIR);
		registerCalculateTrigger(optDTSameVal);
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
		int periodReg = CalculateTmPrdReg.calulateReg(
				gptMode,
				inputAClock,
				optCLKSRC,
				optTMRPRD,
				optUnit);
		if(periodReg < 0)
		{
			periodReg = 65534;		// if period reg is smaller than zero, use 0xFFFE as period reg
		}
		// If GTCCRA does not parse, compareValue is -1, the result is negative, and the clamp
		// below turns max into 0.
		int compareValue = CalculateTmPrdReg.parseIntegerValue(optGTCCRAVAL.getSelection().getInput());
		// Example for triangle modes: GTCCRA 500 gives max 499.
		if(gptMode.equals("TrianglePwm1") || gptMode.equals("TrianglePwm2") || gptMode.equals("TrianglePwm3"))
		{
			// max Value = GTCCRn Setting Value - 1
			max = compareValue - 1;
		}
		// else if GPT mode = SawOneShotMode --> max value depends on the dead time setting and count direction
		else if(gptMode.equals("SawOneShotMode"))
		{
			setSawOneShotMaxValue(periodReg, compareValue);
		}
		// The clamp keeps max at or above min 0, so the range is never inverted.
		if(max < 0)
		{
			max = 0;
		}
	}

	private void setSawOneShotMaxValue(int periodReg, int compareValue)
	{
		// With a shared up/down value, the smaller limit applies. For example, period 999 and
		// GTCCRA 300 give min(299, 698) = 299.
		if(optDTSameVal.isActive("Enable"))
		{
			if(compareValue - 1 < periodReg - compareValue - 1)
			{
				max = compareValue - 1;
			}
			else
			{
				max = periodReg - compareValue - 1;
			}  
		}
		else
		{
			// The up value with up counting, or the down value with down counting, is limited by
			// GTCCRA. The other combination is limited by the remaining part of the period.
			if(((optGTDVn.getId().equals("GTDVUVal")) && (optCNTDIR.isActive("UpCnt"))) 
					|| ((optGTDVn.getId().equals("GTDVDVal")) && (optCNTDIR.isActive("DwnCnt"))))
			{
				max = compareValue - 1;
			}
			else
			{
				// Max Value = GPTn_Period Setting Value - GPTn_GTCCRA Setting Value - 1
				max = periodReg - compareValue - 1;
			}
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
