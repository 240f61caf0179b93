/*
 * Computes the IPERI1 counting clock shown as the actual value. It takes the socket clock, divides
 * it by the Prescaler selection, then by the baud value when CK3 is active and the baud item
 * exists, and finally by 1000. registerCalculateTriggers must run first: it fills the fields every
 * other method dereferences and makes changes to the prescaler, clock, operation and baud item
 * trigger recalculation. buadvalue is shared state that checkBuadValueEnable sets during
 * calculateActualInput and calculateRegisterValue later reads.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;

public class IPERI1ClockactualvalueCalculator extends AbstractItemValueCalculator
{
	private IInputSocket inputClock;
	
	private IOption clockDivision;
	
	private double buadvalue = 1;
	private IDynamicItem itembaudvalue;
	private IOption clockCK;

	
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
	    
	    
	    IOption clockbaud=source.getOption(IP2Constants.OPTION_BAUEVALUE);
	    // The baud option is optional; when it is absent itembaudvalue stays null and every baud
	    // path falls back to no divider.
	    if(clockbaud != null)
	    {
          itembaudvalue = (IDynamicItem)clockbaud.getItem(IP2Constants.OPTION_BAUEVALUE);
          registerCalculateTrigger(itembaudvalue);
	    }
	    
	}
	
	/**
	 * Uses the default locale's format, so the decimal separator follows that locale, with no
	 * grouping and trailing zeros dropped: 12.5 stays 12.5.
	 */
	private String doubleToString(Double value)
	{
		/* retain 6 decimal places */
		NumberFormat nf = NumberFormat.getInstance();
		nf.setRoundingMode(RoundingMode.HALF_UP); 
		nf.setMaximumFractionDigits(6);
		nf.setGroupingUsed(false);
		return nf.format(value);
	}
	
	protected void calculateInput()
	{
		
		// Only attaches the clock socket's issue to the selected prescaler item; no input value is
		// read here.
		IItemIssueChecker checker = clockDivision.getSelection().getAdapter(IItemIssueChecker.class);
		checker.setIssue(checkIssue(inputClock));
		return;
		
	}
	
	protected void calculateRegisterValue()
	{
        if(itembaudvalue != null && clockCK.isActive(IP2Constants.ITEM_CK3))
		{
			// Reads the value left by the last actual-value pass: baud 10 gives 9, and the reset
			// value 1 gives 0.
			int doubleInput=(int) buadvalue -1;
			setRegisterValue(doubleInput);
		}
		else
		{
			return;
		}

	}

	protected void calculateActualInput()
	{
		
	
		double clock = (Double) inputClock.getValue();
		double devide = Double.parseDouble(clockDivision.getSelection().getInput());
		
		
		double actualInput=0;

        // Example: clock 80000000, prescaler 8 and baud 10 with CK3 give 1000; a baud of 0 or an
        // unparsable one skips the divider and gives 10000.
        if(itembaudvalue != null && clockCK.isActive(IP2Constants.ITEM_CK3))
		{
			if(checkBuadValueEnable())
			{
				actualInput= clock / devide / buadvalue / 1000.0;
			}
			else
			{
				actualInput= clock / devide / 1000.0;
			}
		}
		else
		{
			actualInput= clock / devide / 1000.0;
		}

		setActualInput(doubleToString(actualInput));
	}
	

	
	private boolean checkBuadValueEnable()
	{
		// Parses the trimmed input into buadvalue. Zero or any thrown exception resets it to 1 and
		// returns false, so a later division never uses zero.
		String stringInput = itembaudvalue.getInput().trim();
		
		try {
			buadvalue = parseIntInput(stringInput);
			
			if(buadvalue == 0)
			{
				buadvalue = 1;
				return false;
			}
			else
			{
				return true;
			}
			
			
			
			} 
			catch (Exception e) 
			{
				buadvalue = 1;
				return false;
			}

	}


}
