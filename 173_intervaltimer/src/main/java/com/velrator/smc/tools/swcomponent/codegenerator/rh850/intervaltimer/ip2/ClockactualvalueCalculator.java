/*
 * Derives an item's actual value from the IPERI1 counting clock, the Prescaler selection and,
 * while the Operation option has CK3 active, the Bauevalue divider; it also writes Bauevalue minus
 * one as the register value in that case. registerCalculateTriggers looks these options up once
 * and keeps them in fields that the calculate methods use, so it has to run before them.
 * checkBuadValueEnable refreshes the shared buadvalue field that both calculations read.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;

/**
 * ClockactualvalueCalculator for intervaltimer
 * 
 */
public class ClockactualvalueCalculator extends AbstractItemValueCalculator 
{

	private IInputSocket inputClock;

	private IOption clockDivision;

	/**
	 * Last parsed Bauevalue divider; it is reset to 1 when parsing fails or gives 0, so
	 * calculateActualInput never divides by zero here.
	 */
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
		
		clockCK = source.getOption(IP2Constants.OPTION_OPERARION);
		registerCalculateTrigger(clockCK);
		
		// Bauevalue is optional; without it itembaudvalue stays null, no register value is set and
		// the actual value is clock / prescaler / MSNUM.
		IOption clockbaud = source.getOption(IP2Constants.OPTION_BAUEVALUE);
		if (clockbaud != null)
		{
			itembaudvalue = (IDynamicItem) clockbaud.getItem(IP2Constants.ITEM_BAUEVALUE);
			registerCalculateTrigger(itembaudvalue);
		}
	}

	/**
	 * At most six fraction digits, rounded half up, no grouping, in the default locale: 12.3456789
	 * gives "12.345679".
	 */
	private String doubleToString(Double value){
		NumberFormat format = NumberFormat.getInstance();
		format.setRoundingMode(RoundingMode.HALF_UP);
		format.setMaximumFractionDigits(6);
		format.setGroupingUsed(false);
		return format.format(value);
	}
	
	
	@Override
	protected void calculateInput() 
	{
		// Only records an issue from the input clock on the selected prescaler item; no value is
		// computed here.
		clockDivision.getSelection().getAdapter(IItemIssueChecker.class).setIssue(checkIssue(inputClock));
	}

	@Override
	protected void calculateRegisterValue()
	{
		
		if (itembaudvalue != null ) 
		{
			// The register is set only when a Bauevalue option exists and CK3 is active. It gets
			// buadvalue minus one, parsed here from the current Bauevalue.
			if( clockCK.isActive(IP2Constants.ITEM_CK3))
			{
				checkBuadValueEnable();
				int doubleInput = (int) buadvalue;
				doubleInput -= 1;
				setRegisterValue(doubleInput);
			}
		}
	}

	@Override
	protected void calculateActualInput() 
	{
		// With CK3 active, clock 80000000, prescaler 4 and Bauevalue 10 give 80000000 / 4 / 10 /
		// 1000 = 2000; the other branches skip the divider and give 20000.
		double clock = (Double) inputClock.getValue();
		double devide = Double.parseDouble(clockDivision.getSelection().getInput());
		double actualInput = 0;
		if (itembaudvalue != null)
		{
			if( clockCK.isActive(IP2Constants.ITEM_CK3))
			{					
				if( checkBuadValueEnable() )
				{
					actualInput = clock / devide / buadvalue / IP2Constants.MSNUM;
				}
				else
				{
					actualInput = clock / devide/ IP2Constants.MSNUM;
				}
			}	
			else
			{
				actualInput = clock / devide/ IP2Constants.MSNUM;				
			}

		}
		else
		{
			actualInput = clock / devide/ IP2Constants.MSNUM;
		}		
		
		setActualInput(doubleToString(actualInput));
	}

	/**
	 * Returns true only for a parsed nonzero value; a 0 or any parse failure sets buadvalue to 1
	 * and returns false.
	 */
	private boolean checkBuadValueEnable() 
	{
		String stringInput = itembaudvalue.getInput().trim();
		try {
			buadvalue = parseIntInput(stringInput);
			if (buadvalue == 0) 
			{
				buadvalue = 1;
				return false;
			}
			return true;
		} 
		catch (Exception e) 
		{
			buadvalue = 1;
			return false;
		}
	}

}
