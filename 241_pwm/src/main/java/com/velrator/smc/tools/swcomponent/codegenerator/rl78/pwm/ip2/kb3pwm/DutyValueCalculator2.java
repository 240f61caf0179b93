/*
 * Validates a PWM duty percentage and converts it to a timer register count and back. The period
 * comes from pwmPeriod and pwmPeriodUnit when outputPeriod has samePeriod active, and from
 * pwmPeriod1 and pwmPeriodUnit1 otherwise. Every peer it reads is registered as a trigger, so a
 * change to any of them recomputes the item. getPeriod and getPeriodUnit test the same condition,
 * so calculateInput, getPeriodRegisterValue and getUnit always pair a period value with its
 * matching unit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.kb3pwm;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class DutyValueCalculator2 extends AbstractItemValueCalculator {
	protected IOption  optClock;
	protected IOption optPeriodSyn;
	protected IItem optPeriod;
	protected IOption optPeriodUnit;
	protected IItem optPeriod1;
	protected IOption optPeriodUnit1;

	protected IInputSocket fTRD;

	protected IInputSocket fCLKfTRD;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		optClock = optionSource.getOption("clockSource");
		registerCalculateTrigger(optClock);
		optPeriodSyn = optionSource.getOption("outputPeriod");
		registerCalculateTrigger(optPeriodSyn);
		optPeriod = optionSource.getOption("pwmPeriod").getItem("input");
		registerCalculateTrigger(optPeriod);
		optPeriodUnit = optionSource.getOption("pwmPeriodUnit");
		registerCalculateTrigger(optPeriodUnit);
		optPeriod1= optionSource.getOption("pwmPeriod1").getItem("input");
		registerCalculateTrigger(optPeriod1);
		optPeriodUnit1=optionSource.getOption("pwmPeriodUnit1"); 
		registerCalculateTrigger(optPeriodUnit1);
		fTRD = optionSource.getInputSocket("timerClockValue");
		registerCalculateTrigger(fTRD);
		fCLKfTRD = optionSource.getInputSocket("timerClockSource");
		registerCalculateTrigger(fCLKfTRD);
	}
	
	@Override
	protected void calculateInput() {
		IItem item = getItem();
		
		int masterregvalue=getPeriodRegisterValue();
		
		double max = 0; 
		double min = 0; 
		// 65535 is also what getPeriodRegisterValue returns when the period cannot be parsed. The
		// cap 99.99847412109375 equals 65535 * 100 / 65536, the duty reported for register value 0
		// at that period.
		if(65535==masterregvalue)
		{
			max = 99.99847412109375;
			min = 0;
		}
		else
		{
			max = 100;
			min = 0;
		}
		int registerValue = 0;
		double doubleInput = 0;
		ClockSourceRangeIssue outIssue= new ClockSourceRangeIssue();
		outIssue.setChannel(KB3PWMMMessages.DutyWarning);
		try
		{
			doubleInput= parseDoubleInput(getPeriod().getInput());
		}
		catch(Exception e)
		{
			setIssue(outIssue);	
		}

		double unit = getUnit();
		double input = doubleInput / unit;
		int regmax=65535;
		int fractionDigits = 0;
		if(getPeriodUnit().isActive("ms")) {
			fractionDigits = 6;
		}
		else if (getPeriodUnit().isActive("us"))
		{
			fractionDigits = 3;
		}
		double mastermin =0;

		// A count entry n means a register value of n - 1 and a minimum period of 1 count, whereas
		// a time entry is converted with the divided clock.
		if ( getPeriodUnit().isActive("count")) {
			try
			{
				mastermin =1;
				registerValue = parseIntInput(getPeriod().getInput()) - 1;
			}
			catch(Exception e)
			{
				setIssue(outIssue);
			} 
		} else {
			try
			{				
				mastermin =  Double.parseDouble(doubleToString(1/(getClock()/unit), RoundingMode.UP,fractionDigits));
			}
			catch(Exception e)
			{
				
			} 
			// For example, 0.5 ms at a divided clock of 4000 gives 0.5 * 4000 - 1 = 1999. Results
			// above 65535 are capped at 65536, which keeps parseInt within int range and still
			// trips the range check.
			registerValue = Integer.parseInt(doubleToString(Math.min((input * getClock()) - 1, regmax + 1), RoundingMode.HALF_UP,0));
		}


		if(getEffective()) 
		{			
			if ((registerValue > regmax) || (doubleInput < mastermin))
			{
			  setIssue(outIssue);	
			}
			else
			{
				try {
			    		calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, 3);
				} catch (Exception e) {
					// Do nothing
				}
			}
		} 
		else
		{
			// An unusable clock choice replaces any range result with ValidClockRatioIssue.
			ValidClockRatioIssue issue= new ValidClockRatioIssue();			
			setIssue(issue);	
		}
	}

	/**
	 * Returns 65535 for an unparsable period, which calculateInput treats as the full-range case.
	 * It may also set the range issue as a side effect when a count entry fails to parse.
	 */
	private int getPeriodRegisterValue() {
		
		int registerValue = 0;
		ClockSourceRangeIssue outIssue= new ClockSourceRangeIssue();
		outIssue.setChannel(KB3PWMMMessages.DutyWarning);
		double doubleInput;
		try
		{
			doubleInput= parseDoubleInput(getPeriod().getInput());
		}
		catch(Exception e)
		{
			return  65535;			
		}
		

		double unit = getUnit();
		int regmax=65535;	
		if ( getPeriodUnit().isActive("count")) {
			try
			{
				registerValue = parseIntInput(getPeriod().getInput()) - 1;
			}
			catch(Exception e)
			{
				setIssue(outIssue);
				
			} 
		} else {
			// Adds 0.5 before truncation to round to the nearest count, and the line below then
			// clamps the count to 65535.
			registerValue = (int)( (doubleInput * getClock()/unit) - 1 + 0.5);
		}

		registerValue=(registerValue>regmax)? regmax: registerValue;
		
		return registerValue;
	}
	
	@Override
	protected void calculateRegisterValue() {
		int periodRegValue = getPeriodRegisterValue();
		
		// For example, a period count of 1999 and a duty of 40 give 1999 - 2000 * 0.4 = 1199.
		int result = (int)(periodRegValue - (periodRegValue + 1)*getInput()/100 + 0.5);
		setRegisterValue(result);	
	}

	@Override
	protected void calculateActualInput() {
		IIssue issue = getIssue();
		double actualInput = 0;

		if(getEffective()) 
		{
			if ((issue == null) || (issue.getType() != SeverityType.Error)) {
			
				int regvalue=getPeriodRegisterValue();

				// This inverts the register step: (1999 - 1199) * 100 / 2000 = 40.
				double actualslavevalue= (double)(regvalue-getRegisterValue())*100/(regvalue+1);	
	
				setActualInput(doubleToString(actualslavevalue, RoundingMode.HALF_UP,3));

				return;
			}

			// An error-severity issue makes the item show its default input, while an unusable
			// clock falls through and shows 0.
			setActualInput(getItem().getDefaultInput());
			return;
		} 
		else
		{
			actualInput = 0;
		}
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP,3));

	}

	protected double getClock() {
		// clk and any id not listed keep the clock at the timer clock value divided by 1000.
		double clock = ((Double)fTRD.getValue())/1000; 
		switch (optClock.getSelection().getId()) {
		case "clk2":
			clock /= 2;
			break;
		case "clk4":
			clock /= 4;
			break;
		case "clk8":
			clock /= 8;
			break;
		case "clk16":
			clock /= 16;
			break;
		case "clk32":
			clock /= 32;
			break;
		default:
			break;
		};
		return clock;
	}

	protected double getUnit() {
		// Period entries are divided by this factor, which brings us and ns entries to the ms
		// scale. count or any other unit keeps 1.
		double unit = 1;
		if (getPeriodUnit().isActive("ms")) {
			unit = 1;
		} else if (getPeriodUnit().isActive("us")) {
			unit = 1000;
		} else if (getPeriodUnit().isActive("ns")) {
			unit = 1000000;
		}
		return unit;
	}
	
	protected boolean getEffective() {
		
		// Returns false when the timer clock value socket has an issue, or when a divided clock is
		// chosen while the timer clock source is fHOCO.
		if(checkIssue(fTRD) == null) 
		{
			if (!optClock.getSelection().getId().equals("clk")) {
				if("fHOCO".equals(fCLKfTRD.getValue()))	{
					return false;
				}
				else return true;
			}
			else return true;
		}
		else
            return false;
	}
	
	protected IItem getPeriod() {
		// Any outputPeriod selection other than samePeriod uses the second period setting.
		if (optPeriodSyn.isActive("samePeriod")) {
			return optPeriod;
		}
		else
		{
			return optPeriod1;	
		}		
	}
	
	protected IOption getPeriodUnit() {
		
		if (optPeriodSyn.isActive("samePeriod")) {
			return optPeriodUnit;
		}
		else
		{
			return optPeriodUnit1;
		}		
	}
}
