/*
 * Derives a counting-clock figure for display: input clock / prescaler / 1000. When operation
 * "CK3" is active and a usable "Bauevalue" exists, the result is also divided by that value, which
 * is written to the register minus one. registerCalculateTriggers must run before any calculate
 * method, because it fills the option and socket fields they read.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;

public class ClockactualvalueCalculator extends AbstractItemValueCalculator 
{
	private IInputSocket inputClock;
	
	private IOption clockDivision;
	
	/**
	 * Shared by calculateRegisterValue and calculateActualInput; checkBuadValueEnable rewrites it
	 * on each call and falls back to 1.0.
	 */
	private double buadvalue =1.0;
	
	private IDynamicItem itembaudvalue;
	
	private IOption clockCK;
	
	@Override
	protected void registerCalculateTriggers() 
	{
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		clockDivision = source.getOption("Prescaler");
		
		registerCalculateTrigger( clockDivision );
		
		inputClock = source.getInputSocket("CountingClock");
		registerCalculateTrigger(inputClock);
		
		clockCK = source.getOption("Operation");
		registerCalculateTrigger(clockCK);
		
		IOption clockbaud = source.getOption("Bauevalue");
		// Without a "Bauevalue" option, itembaudvalue stays null and every baud-dependent branch
		// below is skipped.
		if(null!=clockbaud)
		{
			itembaudvalue = (IDynamicItem) clockbaud.getItem("Bauevalue");
			registerCalculateTrigger(itembaudvalue);
		}
	}

	/**
	 * Rounds half-up to at most six decimals with no grouping, so 1/3 becomes "0.333333". The
	 * decimal separator follows the default locale.
	 */
	private String doubleToString(Double value)
	{
		NumberFormat format = NumberFormat.getInstance();
		format.setRoundingMode(RoundingMode.HALF_UP);
		format.setMaximumFractionDigits(6);
		format.setGroupingUsed(false);
		return format.format(value);
	}
		
	protected void calculateInput() 
	{
		// The issue found on the input clock is attached to the selected prescaler item, not to
		// this item.
		clockDivision.getSelection().getAdapter(IItemIssueChecker.class).setIssue(checkIssue(inputClock));
	}
	
	protected void calculateRegisterValue() 
	{
		if(null!=itembaudvalue && clockCK.isActive("CK3"))
		{
			// Parses the current baud value; a zero or unparsable value gives 1.0, and this writes 0.
			checkBuadValueEnable();
			// Example: a baud input of 4 writes 3.
			int doubleInput = (int)buadvalue-1;		
			setRegisterValue(doubleInput);
		}
	}
	
	protected void calculateActualInput() 
	{
		// The socket value must be a Double; the prescaler divisor comes from parsing the
		// selection's input text.
		double clock = (Double)inputClock.getValue();
		double devide = Double.parseDouble(clockDivision.getSelection().getInput());
		double actualInput;
		
		// Example: an 80000000 clock with prescaler 2 and baud 4 gives 10000. Without the baud
		// division it gives 40000.
		if(null!=itembaudvalue && clockCK.isActive("CK3") && checkBuadValueEnable())
		{
			actualInput = clock/devide/buadvalue/1000;
		}
		else
		{
			actualInput = clock/devide/1000;
		} 
		setActualInput(doubleToString(actualInput));
	}
	
	private boolean checkBuadValueEnable()
	{
		// Input is trimmed before parseIntInput. A zero value or any exception resets the value to
		// 1.0 and reports false.
		String stringInput = itembaudvalue.getInput().trim();
		try 
		{
			buadvalue = parseIntInput(stringInput);
			if(buadvalue == 0)
			{
				buadvalue =1.0;
				return false;
			} 
			return true;
		} 
		catch (Exception e) 
		{
			buadvalue =1.0;
			return false;
		}
	}
}
