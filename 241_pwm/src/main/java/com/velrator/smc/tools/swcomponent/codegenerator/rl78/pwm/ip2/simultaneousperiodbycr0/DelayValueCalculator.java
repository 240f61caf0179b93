/*
 * Validates the PWM period entry and the duty1 percentage, then limits this item's percentage to
 * the part of the period left after duty1's actual, register-rounded percentage. calculateInput
 * uses getClock and getUnit to turn the period into a 16-bit count and raises issues for
 * out-of-range values. It also stores the period register and the duty1 input in periodRegValue
 * and doubledutyInput. getDuty1RegisterValue, getDuty1Actual, calculateRegisterValue and
 * calculateActualInput read those fields, so they reflect the last calculateInput run and see 0
 * before any run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simultaneousperiodbycr0;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class DelayValueCalculator extends AbstractItemValueCalculator
{
	protected IOption optClock;
	protected IItem itemPeriod;
	protected IItem itemDuty1;
	protected IOption optPeriodUnit;
	protected IInputSocket fTRD;
	protected IInputSocket fCLKfTRD;
	/**
	 * Level-0 channel name, substituted for "#n" in delay warnings.
	 */
	protected String channel;
	/**
	 * Duty1 percentage from the last successful parse in calculateInput; getDuty1RegisterValue
	 * reads it.
	 */
	protected double doubledutyInput = 0;
	/**
	 * Period register capped at 65535 and written by getPeriodRegisterValue; this value plus one
	 * is the divisor in every percentage conversion.
	 */
	protected int periodRegValue = 0;
	
	/**
	 * Each option, item and socket that feeds the result is registered as a trigger, so a change
	 * to any of them reruns the calculation.
	 */
	protected void registerCalculateTriggers()
    {
        super.registerCalculateTriggers();
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();  
		channel = optionSource.getAllocatable().getChannel(ChannelLevel.Level0); 
        optClock = optionSource.getOption("clockSource");
        registerCalculateTrigger(optClock);
        itemPeriod = optionSource.getOption("pwmPeriod").getItem("input");
        registerCalculateTrigger(itemPeriod);
		
		optPeriodUnit = optionSource.getOption("pwmPeriodUnit");
        registerCalculateTrigger(optPeriodUnit);
		
		itemDuty1 = optionSource.getOption("pwmDuty1").getItem("input");
		registerCalculateTrigger(itemDuty1);
		
        fTRD = optionSource.getInputSocket("timerClockValue");
        registerCalculateTrigger(fTRD);
		
		fCLKfTRD = optionSource.getInputSocket("timerClockSource");
        registerCalculateTrigger(fCLKfTRD);
    }

     protected void calculateInput() 
	 {		
		IItem item = getItem();
		
		double periodmax = 0;
		double periodmin = 0;
		int registerValue = 0;
		double doubleInput = 0;
		
		ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
		outIssue.setChannel(TKBPWMMessages.DutyWarning);
		
		try
		{
		    // An unparsable period stops the calculation with the duty warning before any bound is
		    // derived.
		    doubleInput = parseDoubleInput(itemPeriod.getInput());
		}	
		catch (Exception e)
		{
		    setIssue(outIssue);
			return;
		}
		
		double unit = getUnit();
		double input = doubleInput/unit;
		
		int regmax = 65535;
		int fractionDigits = 0;
		if(optPeriodUnit.isActive("ms"))
			fractionDigits = 6;
		else if(optPeriodUnit.isActive("us"))
			fractionDigits = 3;
		
		// Smallest allowed period entry: one count in count mode, otherwise one clock tick in the
		// chosen unit rounded up to fractionDigits; clock 8 gives 0.125 in ms mode and 125000 in
		// ns mode (unit 1000000, no fraction digits).
		double mastermin = 0;
		if(optPeriodUnit.isActive("count"))
		{
			try
			{
				mastermin = 1.0;
				// Count mode stores count − 1, so an entry of 65536 gives 65535, the largest
				// accepted value.
				registerValue = parseIntInput(itemPeriod.getInput()) -1;				
			}
			catch (Exception e)
			{
				setIssue(outIssue);
				// Forcing regmax + 1 makes the range check below reject the entry.
				registerValue = regmax + 1;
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
			// Computes input × clock − 1, rounded half up; capping at regmax + 1 keeps the text
			// parseable as an int while still failing the range check. Example: 1 ms at clock 8
			// gives 7.
			registerValue = Integer.parseInt(doubleToString(Math.min(input * getClock() - 1, regmax + 1), RoundingMode.HALF_UP, 0));
		}
		
        if(getEffective())
        {
			// A register above 65535 or an entry shorter than one tick raises the duty warning and
			// skips the bound calculation.
			if ((registerValue > regmax) || (doubleInput < mastermin))
			{
				setIssue(outIssue);
				return;
			}
			else
			{
				try
				{
					doubledutyInput = parseDoubleInput(itemDuty1.getInput());
				}
				catch (Exception e)
				{
					// A duty1 parse failure reports the delay warning with this channel
					// substituted for "#n".
					outIssue.setChannel(TKBPWMMessages.DelayWarning.replace("#n", channel));
					setIssue(outIssue);
					return;
				}
				
				// updates periodRegValue
				getPeriodRegisterValue();
				
				// When the period register saturates at 65535, duty1 must stay at or below 99.998;
				// otherwise it may go up to 100.
				if (65535 == periodRegValue)
				{
					if ((doubledutyInput < 0) || (doubledutyInput > 99.998))
					{
						outIssue.setChannel(TKBPWMMessages.DelayWarning.replace("#n", channel));
						setIssue(outIssue);
						return;
					}
				}
				else
				{
					if ((doubledutyInput < 0) || (doubledutyInput > 100.0))
					{
						outIssue.setChannel(TKBPWMMessages.DelayWarning.replace("#n", channel));
						setIssue(outIssue);
						return;
					}
				}
				
				// The upper bound is 99.99847412109375 (100 × 65535 / 65536) or 100, minus duty1's
				// actual percentage. For example, periodRegValue 99 and duty1 33.337 give register
				// 33, an actual of 33 and a bound of 67.
				if (65535 == periodRegValue)
				{
					periodmax = 99.99847412109375 - getDuty1Actual();
					periodmin =  0;
				}
				else
				{
					periodmax = 100-getDuty1Actual();
					periodmin =  0;
				}
				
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
            // When the clock is not usable, the clock ratio issue replaces every range check.
            ValidClockRatioIssue issue = new ValidClockRatioIssue();
            setIssue(issue);
			return;
		}
	}

	/**
	 * Writes periodRegValue instead of returning it. The value is 0 when the period does not parse
	 * and count − 1 in count mode. Otherwise it is period × clock / unit − 1, plus 0.5 and
	 * truncated. The result is then capped at 65535. In count mode a parse failure raises the duty
	 * warning and leaves periodRegValue as it was.
	 */
	private void getPeriodRegisterValue()
	{
		double doubleInput;
		int regmax = 65535;
		double unit;
		ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
		outIssue.setChannel(TKBPWMMessages.DutyWarning);
		
		try
		{
		    doubleInput = parseDoubleInput(itemPeriod.getInput());
		}	
		catch (Exception e)
		{
			periodRegValue = 0;
			return;
		}
		
		unit = getUnit();
		
		if (optPeriodUnit.isActive("count"))
		{
			try
			{
				periodRegValue = parseIntInput(itemPeriod.getInput()) -1;				
			}
			catch (Exception e)
			{
				setIssue(outIssue);
			}
		}	
		else
		{
			periodRegValue = (int)(doubleInput * getClock()/unit - 1 + 0.5);
		}
				
		periodRegValue = periodRegValue > regmax ? regmax : periodRegValue;
					
	}
		
	/**
	 * Computes (periodRegValue + 1) × duty / 100, plus 0.5 and truncated; for example 1000 × 25.34
	 * / 100 = 253.4 gives 253.
	 */
	protected int getDuty1RegisterValue()
	{
		return (int)(((periodRegValue+1) * doubledutyInput)/100 + 0.5);
	}
	
    /**
     * Duty1 percentage after register rounding; the bound in calculateInput subtracts this value.
     */
    protected double getDuty1Actual()
	{
		return getDuty1RegisterValue() * 100d / (periodRegValue+1);
	}

    /**
     * Same formula as the duty1 register, applied to this item's percentage and the period
     * register left by calculateInput.
     */
    protected void calculateRegisterValue()
    {
        int result = 0;
		result = (int)(((periodRegValue+1) * getInput())/100 + 0.5);
        setRegisterValue(result);
    }

    protected void calculateActualInput() 
	{
		double actualInput;
		IIssue issue = getIssue();
        if (getEffective())
        {
			// An error-severity issue shows the item's default input instead of a derived
			// percentage.
			if (issue != null && issue.getType() == SeverityType.Error)
			{
				setActualInput(getItem().getDefaultInput());
				return;
			}
			
            // Reverses the register conversion; register 67 with periodRegValue 99 gives 67.
            actualInput = getRegisterValue() * 100d / (periodRegValue + 1);
			setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
        }
        else
        {
			// With an unusable clock, the actual value is zero at three decimals.
			setActualInput(doubleToString(0, RoundingMode.HALF_UP, 3));
			return;
        }
	}
	
	/**
	 * Divides the timer clock socket value by 1000, then by the divisor chosen in clockSource;
	 * "clk" and any other id keep the undivided value. Example: 32000 with clk4 gives 8.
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
     * Divisor that brings the period entry to the scale used with getClock: 1 for ms, 1000 for us,
     * 1000000 for ns, and 1 for count or any other unit.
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
