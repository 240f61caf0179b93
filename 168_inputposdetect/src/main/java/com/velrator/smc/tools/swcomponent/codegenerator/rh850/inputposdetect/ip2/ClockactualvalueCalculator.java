/*
 * Computes the actual value shown for its item from the IPERI1 counting clock. The item's input is
 * the divisor: the clock is divided by it and by 1000, and further by the Bauevalue number when
 * the Operation option has CK3 active. Triggers on the prescaler, the clock socket, the Operation
 * option and the Bauevalue item (if present) make the value recompute when any of them changes.
 * calculateInput also attaches a clock issue to the selected prescaler item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.InputPositionDetectionPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public class ClockactualvalueCalculator extends AbstractItemValueCalculator
{
	private IOption clockDivision;
	/**
	 * Last parsed Bauevalue number. It starts at 1 and is overwritten each time
	 * checkBuadValueEnable parses successfully.
	 */
	private double buadvalue = 1;
	private IDynamicItem itembaudvalue;
	private IOption clockCK;
	private IInputSocket inputClock;
	
	@Override
	protected void registerCalculateTriggers() 
	{
		super.registerCalculateTriggers();
		
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		
		clockDivision = source.getOption(IP2Constants.OPTION_PRESCALER);
		registerCalculateTrigger(clockDivision);
		 
		inputClock = source.getInputSocket(IP2Constants.INPUTSOCKET_IPERI1CLOCK);
		registerCalculateTrigger(inputClock);
		
		clockCK = source.getOption(IP2Constants.OPTION_OPERATION);
		registerCalculateTrigger(clockCK);
		
		IOption clockbaud = source.getOption(IP2Constants.OPTION_BAUEVALUE);
		
		// The Bauevalue option is optional. When it is absent, itembaudvalue stays null and
		// calculateActualInput never takes the CK3 branch.
		if(clockbaud != null)
		{
			itembaudvalue = (IDynamicItem)clockbaud.getItem(IP2Constants.ITEM_BAUEVALUE);
			registerCalculateTrigger(itembaudvalue);
		}
	}
	
	private String doubleToString(Double value)
	{
	    // Rounds half-up to at most six fraction digits without grouping, so 20000.0 becomes
	    // "20000" and 1/3 becomes "0.333333".
	    NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
		
		format.setRoundingMode(RoundingMode.HALF_UP);
		format.setMaximumFractionDigits(6);
		format.setGroupingUsed(false);
	    
		return format.format(value);
	}

	protected void calculateInput() 
	{
		clockDivision.getSelection().getAdapter(IItemIssueChecker.class).setIssue(checkIssue(inputClock));
	}

	protected void calculateRegisterValue() 
	{
	}

	protected void calculateActualInput() 
	{
		double devide;
		
		try
		{
			devide = Double.parseDouble(getItem().getInput().trim());	
		}
		catch(Exception e)	
		{
			// An unparsable divisor is logged, and the previous actual value stays in place.
			InputPositionDetectionPlugin.logException(e);
			return;
		}
		
		double clock = (Double)inputClock.getValue();
		
		double actualInput;
		// The short-circuit order matters: checkBuadValueEnable, which refreshes buadvalue, runs
		// only when the item exists and CK3 is active. Example: clock 80000000 with divisor 4
		// gives 20000, and with CK3 and Bauevalue 5 it gives 4000.
		if(itembaudvalue != null && clockCK.isActive(IP2Constants.ITEM_CK3) && checkBuadValueEnable())
		{	
			actualInput = ((clock / devide) / (buadvalue)/1000);
		}
		else
		{
			actualInput = ((clock / devide) / 1000);
		}
		
		setActualInput(doubleToString(actualInput));
	}
	
	private boolean checkBuadValueEnable()
	{
		String stringInput = itembaudvalue.getInput();
		
		try
		{
			buadvalue = parseIntInput(stringInput);		
			// A zero Bauevalue is replaced by 1, so the division leaves the value unchanged
			// instead of producing infinity.
			if(buadvalue == 0)
			{
				buadvalue = 1;
			}	
			return true;
		}
		catch(Exception e)	
		{
			InputPositionDetectionPlugin.logException(e);
			return false;
		}
	}
}
