/*
 * Bounds this item's percentage of the PWM period and converts it to a 16-bit compare value.
 * calculateInput checks the pwmPeriod entry against a one-tick minimum and the 65535 register
 * limit, raising a range issue or a clock ratio issue. It then bounds the percentage to 0–100, or
 * to 0–99.99847412109375 when the period register is 65535. getPeriodRegisterValue recomputes the
 * period register on every call rather than caching it, so calculateRegisterValue and
 * calculateActualInput follow the current period entry.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simultaneousperiodbycr0;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class Duty0ValueCalculator extends AbstractItemValueCalculator
{
	protected IOption optClock;
	protected IItem itemPeriod;
	protected IOption optPeriodUnit;
	protected IInputSocket fTRD;
	protected IInputSocket fCLKfTRD;
	
	protected void registerCalculateTriggers()
    {
        super.registerCalculateTriggers();
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();  
        optClock = optionSource.getOption("clockSource");
        registerCalculateTrigger(optClock);
        itemPeriod = optionSource.getOption("pwmPeriod").getItem("input");
        registerCalculateTrigger(itemPeriod);
		optPeriodUnit = optionSource.getOption("pwmPeriodUnit");
        registerCalculateTrigger(optPeriodUnit);
		
        fTRD = optionSource.getInputSocket("timerClockValue");
        registerCalculateTrigger(fTRD);
		
		fCLKfTRD = optionSource.getInputSocket("timerClockSource");
        registerCalculateTrigger(fCLKfTRD);
    }

     protected void calculateInput() 
	 {		
		IItem item = getItem();
		
		// A period that does not parse counts as 65535 here, so the tighter bound applies.
		int masterregvalue = getPeriodRegisterValue();
		double periodmax = 0;
		double periodmin = 0;
		
				
		if (65535 == masterregvalue)
		{
			// 99.99847412109375 equals 100 × 65535 / 65536.
			periodmax = 99.99847412109375;
			periodmin = 0;
		}
		else
		{
			periodmax = 100;
			periodmin = 0;
		}
		
		int registerValue = 0;
		double doubleInput = 0;
		
		ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
		outIssue.setChannel(TKBPWMMessages.DutyWarning);
		
		try
		{
		    // A parse failure leaves doubleInput at 0, which the minimum check below rejects
		    // whenever mastermin is positive.
		    doubleInput = parseDoubleInput(itemPeriod.getInput());
		}	
		catch (Exception e)
		{
		}
		
		double unit = getUnit();
		double input = doubleInput/unit;
		int regmax = 65535;
		int fractionDigits = 0;
		if(optPeriodUnit.isActive("ms"))
			fractionDigits = 6;
		else if(optPeriodUnit.isActive("us"))
			fractionDigits = 3;
		
		// One count in count mode, otherwise one clock tick in the chosen unit rounded up to
		// fractionDigits (6 for ms, 3 for us, 0 otherwise); clock 8 in us mode gives 1000 / 8 =
		// 125.
		double mastermin = 0;
		if(optPeriodUnit.isActive("count"))
		{
			try
			{
				mastermin = 1.0;
				// Stores count − 1; a parse failure leaves registerValue at 0.
				registerValue = parseIntInput(itemPeriod.getInput()) -1;				
			}
			catch (Exception e)
			{
			}
		}
		else
		{
			try
			{
				mastermin = Double.parseDouble(doubleToString(1.0/(getClock() / unit), RoundingMode.UP, fractionDigits));
			}
			catch (Exception e)
			{
			}
			// Capping at regmax + 1 keeps the rounded text within int range while still failing
			// the check below.
			registerValue = Integer.parseInt(doubleToString(Math.min(input * getClock() - 1, regmax + 1), RoundingMode.HALF_UP, 0));
		}
		
        if(getEffective())
        {
			if ((registerValue > regmax) || (doubleInput < mastermin))
			{
				setIssue(outIssue);
				return;
			}
			else
			{
					try
					{
						calculateDoubleInput(item.getInput(), periodmax, RoundingMode.DOWN, periodmin, RoundingMode.UP, 3);
					}
					catch (Exception e)
					{
						
					}
			}
		}
		else
		{
            ValidClockRatioIssue issue = new ValidClockRatioIssue();
            setIssue(issue);
			return;
		}
	}

	/**
	 * Returns 65535 when the period does not parse and count − 1 in count mode. Otherwise it
	 * returns period × clock / unit − 1, plus 0.5 and truncated. The result is capped at 65535.
	 * Example: 1 ms at clock 8 gives 7.5, truncated to 7.
	 */
	protected int getPeriodRegisterValue()
	{
		double doubleInput;
		int registerValue = 0;
		int regmax = 65535;
		ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
		outIssue.setChannel(TKBPWMMessages.DutyWarning);
		
		try
		{
		    doubleInput = parseDoubleInput(itemPeriod.getInput());
		}	
		catch (Exception e)
		{
			return 65535;
		}
		
		double unit = getUnit();
		
		if (optPeriodUnit.isActive("count"))
		{
			try
			{
				registerValue = parseIntInput(itemPeriod.getInput()) -1;				
			}
			catch (Exception e)
			{
				// A failed integer parse raises the duty warning, and the method then returns 0.
				setIssue(outIssue);
			}
		}	
		else
		{
			registerValue = (int)(doubleInput * getClock()/unit - 1 + 0.5);
		}
				
		registerValue = registerValue > regmax ? regmax : registerValue;
	
		return registerValue;		
	}		
	
    protected void calculateRegisterValue()
    {
        int result = 0;
		int regvalue = getPeriodRegisterValue();
		
		// Example: period register 7 and 50 % give 8 × 50 / 100 + 0.5 = 4.5, truncated to 4.
		result = (int)(((regvalue+1) * getInput())/100 + 0.5);

        setRegisterValue(result);
    }

    protected void calculateActualInput() 
	{
		double actualInput;
		IIssue issue = getIssue();
        if (getEffective())
        {
			// An error-severity issue shows the default input instead of a derived value.
			if (issue != null && issue.getType() == SeverityType.Error)
			{
				setActualInput(getItem().getDefaultInput());
				return;
			}
			
			int regvalue = getPeriodRegisterValue();
            // Register 4 over period register 7 gives 4 × 100 / 8 = 50.
            actualInput = getRegisterValue() * 100d / (regvalue + 1);
			setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
        }
        else
        {
			setActualInput(doubleToString(0, RoundingMode.HALF_UP, 3));
			return;
        }
	}
	
	/**
	 * Socket value divided by 1000, then by the clockSource divisor; any id without a case keeps
	 * the value.
	 */
	protected double getClock()
    {
        double clock = (Double)fTRD.getValue()/1000;
        switch(optClock.getSelection().getId())
        {
            case "clk2":
				clock = clock/2;
				break;
            case "clk4":
				clock = clock/4;
				break;
            case "clk8":
				clock = clock/8;
				break;
            case "clk16":
				clock = clock/16;
				break;
            case "clk32":
				clock = clock/32;
				break;
            default: 
				break;
        }

        return clock;
    }
	
    /**
     * 1 for ms, 1000 for us, 1000000 for ns, and 1 otherwise, including count.
     */
    protected double getUnit()
	{
		double unit = 1;
		if (optPeriodUnit.isActive("ms"))
		{
			unit = 1;
		}
		else if (optPeriodUnit.isActive("us"))
		{
			unit = 1000;
		}
		else if (optPeriodUnit.isActive("ns"))
		{
			unit = 1000000;
		}
		return unit;
	}
	
	/**
	 * True only when the timer clock socket has no issue and either clockSource is "clk" or the
	 * timer clock source is not "fHOCO".
	 */
	protected boolean getEffective()
    {
		if (checkIssue(fTRD) == null)
		{
			if (optClock.getSelection().getId().equals("clk") || !"fHOCO".equals(fCLKfTRD.getValue()))
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}
    }
}
