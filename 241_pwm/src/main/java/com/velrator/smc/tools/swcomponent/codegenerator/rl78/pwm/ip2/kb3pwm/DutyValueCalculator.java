/*
 * Validates a PWM duty percentage and converts it to a timer register count and back. A change to
 * clockSource, the pwmPeriod input, pwmPeriodUnit or either timer clock socket triggers
 * recalculation. calculateInput checks the period and the duty against their limits.
 * calculateRegisterValue turns the duty into a count against the period count from
 * getPeriodRegisterValue. calculateActualInput converts that count back into the duty actually
 * achieved.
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

public class DutyValueCalculator extends AbstractItemValueCalculator {
	protected IOption  optClock;
	protected IItem optPeriod;
	protected IOption optPeriodUnit;

	protected IInputSocket fTRD;
	protected IInputSocket fCLKfTRD;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		optClock = optionSource.getOption("clockSource");
		registerCalculateTrigger(optClock);
		optPeriod = optionSource.getOption("pwmPeriod").getItem("input");
		registerCalculateTrigger(optPeriod);
		optPeriodUnit = optionSource.getOption("pwmPeriodUnit");
		registerCalculateTrigger(optPeriodUnit);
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
		// The 65535 case also covers an unparsable period. At that period count the largest
		// achievable duty is (65535 - 0) * 100 / 65536 = 99.99847412109375, which is what
		// calculateActualInput yields for a register value of 0.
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
			doubleInput= parseDoubleInput(optPeriod.getInput());
		}
		catch(Exception e)
		{
			// A bad period records the range issue, but processing goes on with a period of 0, so
			// later steps may replace that issue.
			setIssue(outIssue);	
		}

		double unit = getUnit();
		double input = doubleInput / unit;
		int regmax=65535;
		int fractionDigits = 0;
		if(optPeriodUnit.isActive("ms")) {
			fractionDigits = 6;
		}
		else if (optPeriodUnit.isActive("us"))
		{
			fractionDigits = 3;
		}
		double mastermin =0;

		if ( optPeriodUnit.isActive("count")) {
			try
			{
				mastermin =1;
				registerValue = parseIntInput(optPeriod.getInput()) - 1;
			}
			catch(Exception e)
			{
				setIssue(outIssue);
			} 
		} else {
			try
			{				
				// The shortest period is one clock tick, 1 / (clock / unit), rounded up at the
				// unit's precision. For example, a clock of 32000 in ms gives 0.00003125, which
				// rounds up to 0.000032.
				mastermin =  Double.parseDouble(doubleToString(1/(getClock()/unit), RoundingMode.UP,fractionDigits));
			}
			catch(Exception e)
			{
				
			} 
			// Capping at regmax + 1 keeps the value within int range for parseInt while still
			// exceeding regmax, so the range check below fires. For example, 1 ms at a clock of
			// 32000 gives 31999.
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
			ValidClockRatioIssue issue= new ValidClockRatioIssue();			
			setIssue(issue);	
		}
	}

	private int getPeriodRegisterValue() {
		
		int registerValue = 0;
		ClockSourceRangeIssue outIssue= new ClockSourceRangeIssue();
		outIssue.setChannel(KB3PWMMMessages.DutyWarning);
		double doubleInput;
		try
		{
			doubleInput= parseDoubleInput(optPeriod.getInput());
		}
		catch(Exception e)
		{
			return  65535;			
		}
		
		double unit = getUnit();
		int regmax=65535;	
		if ( optPeriodUnit.isActive("count")) {
			try
			{
				registerValue = parseIntInput(optPeriod.getInput()) - 1;
			}
			catch(Exception e)
			{
				setIssue(outIssue);
				
			} 
		} else {
			// Adding 0.5 before the cast rounds non-negative values to the nearest count, and the
			// clamp below limits the count to 65535. A count-unit entry n gives n - 1 directly.
			registerValue = (int)( (doubleInput * getClock()/unit) - 1 + 0.5);
		}

		registerValue=(registerValue>regmax)? regmax: registerValue;
		
		return registerValue;
	}
	
	@Override
	protected void calculateRegisterValue() {
		int periodRegValue = getPeriodRegisterValue();
		
		// For a period count P and a duty d, the result is P - (P + 1) * d / 100, rounded. For
		// example, P = 31999 and d = 25 give 31999 - 8000 = 23999.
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

				// This inverts calculateRegisterValue: (31999 - 23999) * 100 / 32000 = 25. Any
				// rounding in the register step shows up here as a slightly different duty.
				double actualslavevalue= (double)(regvalue-getRegisterValue())*100/(regvalue+1);	
	
				setActualInput(doubleToString(actualslavevalue, RoundingMode.HALF_UP,3));

				return;
			}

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
		// The timer clock value is divided by 1000 and then by the divisor of the clockSource
		// selection, while clk and any unknown id leave it undivided. For example, 32000000 with
		// clk8 gives 4000.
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
		double unit = 1;
		if (optPeriodUnit.isActive("ms")) {
			unit = 1;
		} else if (optPeriodUnit.isActive("us")) {
			unit = 1000;
		} else if (optPeriodUnit.isActive("ns")) {
			unit = 1000000;
		}
		return unit;
	}
	
	protected boolean getEffective() {
		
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
}
