/*
 * Validates the period and Duty0 settings, then converts the smooth Duty0 percentage into a count
 * register value and back into a displayed percentage. The period, period unit and clock selection
 * are read from the sibling TKB0 allocatable, and Duty0 from this allocatable.
 * registerCalculateTriggers caches these sources and registers each one as a trigger.
 * calculateInput checks the period and Duty0 and stores doubledutyInput and periodRegValue, then
 * hands the input to the base class with getSmoothMax as a limit. calculateRegisterValue and
 * calculateActualInput read those two fields, which are written only during calculateInput, so an
 * early return there leaves their previous values in place.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.synchronstartclear;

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

/**
 * The calculator will:<br>
 * 1) convert the user input of SmoothDuty0 to the register value.<br>
 * 2) convert the register value to the actual value.<br>
 * 
 */
public class SmoothDuty0ValueCalculator extends AbstractItemValueCalculator
{

  protected IOption                 optClock;
  protected IItem                   itemPeriod;
  protected IItem                   itemDuty0;
  protected IOption                 optPeriodUnit;
  protected IInputSocket            fTRD;
  protected IInputSocket            fCLKfTRD;
  protected String                  channel;
  /**
   * Duty0 percentage as parsed in calculateInput; getDuty0RegisterValue scales it into counts.
   */
  protected double                  doubledutyInput  = 0.0;
  /**
   * Period in counts minus one, capped at 65535 by getPeriodRegisterValue; every duty conversion
   * divides by periodRegValue + 1.
   */
  protected int                     periodRegValue   = 0;


  /**
   * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#registerCalculateTriggers()
   */
  @Override
  protected void registerCalculateTriggers()
  {
    super.registerCalculateTriggers();
    IAllocatableOptionSource allocatable = getItem().getOption().getPeers();
    // Clock source, period and unit are taken from the child named TKB0 under the same parent,
    // while Duty0 and both clock sockets come from this allocatable.
    IAllocatableOptionSource ipAllocatable = allocatable.getAllocatable().getParent()
        .getChild("TKB0").getAdapter(IAllocatableOptionSource.class);
    channel = allocatable.getAllocatable().getChannel(ChannelLevel.Level0);
    optClock = ipAllocatable.getOption("clockSource");
    this.registerCalculateTrigger(optClock);
    itemPeriod = ipAllocatable.getOption("pwmPeriod").getItem("input");
    this.registerCalculateTrigger(itemPeriod);
    optPeriodUnit = ipAllocatable.getOption("pwmPeriodUnit");
    this.registerCalculateTrigger(optPeriodUnit);
    itemDuty0 = allocatable.getOption("pwmDuty0").getItem("input");
    this.registerCalculateTrigger(itemDuty0);
    fTRD = allocatable.getInputSocket("timerClockValue");
    this.registerCalculateTrigger(fTRD);
    fCLKfTRD = allocatable.getInputSocket("timerClockSource");
    this.registerCalculateTrigger(fCLKfTRD);
  }


  /**
   * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateInput()
   */
  @Override
  protected void calculateInput()
  {
    IItem item = getItem();
    int periodRegisterValue = 0;
    double periodUserInput = 0;
    double unit;
    double minPeriod;
    double period;
    int numberOfDigitsAftertheDecimalPoint = 0;
    ClockSourceRangeIssue issue = new ClockSourceRangeIssue();
    // Period problems report DutyWarning; Duty0 problems further down reuse this issue object with
    // the channel substituted for #n in DelayWarning.
    issue.setChannel(TKBPWMMessages.DutyWarning);
    try
    {
      periodUserInput = super.parseDoubleInput(itemPeriod.getInput());
    }
    catch (Exception e)
    {
      setIssue(issue);
      return;
    }

    unit = getUnit();
    // Divides us input by 1e3 and ns input by 1e6, giving milliseconds, so that multiplying by the
    // kHz clock from getClock yields counts.
    period = periodUserInput / unit;

    final int PERIOD_MAX = 65535;
    // Sets the digits for rounding the minimum period: 6 for ms, 3 for us, otherwise 0, so in ns
    // the minimum rounds up to whole nanoseconds (1e6 / 32000 = 31.25 becomes 32).
    if (optPeriodUnit.isActive("ms"))
    {
      numberOfDigitsAftertheDecimalPoint = 6;
    }
    else if (optPeriodUnit.isActive("us"))
    {
      numberOfDigitsAftertheDecimalPoint = 3;
    }
    minPeriod = 0;
    String minPeriodString;
    if (optPeriodUnit.isActive("count"))
    {
      try
      {
        minPeriod = 1;
        String periodUserInputString = itemPeriod.getInput();
        int periodUserInt = super.parseIntInput(periodUserInputString);
        periodRegisterValue = periodUserInt - 1;
      }
      catch (Exception e)
      {
        setIssue(issue);
        return;
      }
    }
    else
    {
      try
      {
        // One clock tick in the chosen unit, rounded up; with getClock 32000 and ms, 1 / 32000 =
        // 0.00003125 becomes 0.000032. If this throws, minPeriod stays 0.
        minPeriodString = doubleToString(1 / (getClock() / unit), RoundingMode.UP, numberOfDigitsAftertheDecimalPoint);
        minPeriod = Double.parseDouble(minPeriodString);
      }
      catch (Exception e)
      {

      }
      double preResult = period * getClock() - 1;
      // Capping at 65536 keeps parseInt in range but still exceeds PERIOD_MAX, so an oversized
      // period is reported below; 1 ms at 32000 gives 31999.
      String periodRegisterValueString = doubleToString(Math.min(preResult, PERIOD_MAX + 1), RoundingMode.HALF_UP, 0);
      periodRegisterValue = Integer.parseInt(periodRegisterValueString);

    }

    // When getEffective is false, ValidClockRatioIssue is set instead of the range check.
    if (getEffective())
    {
      if (periodRegisterValue > PERIOD_MAX || periodUserInput < minPeriod)
      {
        setIssue(issue);
        return;
      }
    }
    else
    {
      ValidClockRatioIssue validIssue = new ValidClockRatioIssue();
      setIssue(validIssue);
      return;
    }
    try
    {
      String dutyString = itemDuty0.getInput();
      doubledutyInput = super.parseDoubleInput(dutyString);
    }
    catch (Exception e)
    {
      issue.setChannel(TKBPWMMessages.DelayWarning.replace("#n", channel));
      setIssue(issue);
      return;
    }

    // Recomputes periodRegValue by adding 0.5 before truncating, and clamps it to PERIOD_MAX
    // rather than reporting it, for the duty conversions below.
    getPeriodRegisterValue();

    // With the period register at 65535, a Duty0 of 100 would give 65536 * 100 / 100 + 0.5,
    // truncated to 65536, past the 16-bit maximum, so the upper limit drops to 99.998.
    if (PERIOD_MAX == periodRegValue)
    {
      if (doubledutyInput < 0 || doubledutyInput > 99.998)
      {
        issue.setChannel(TKBPWMMessages.DelayWarning.replace("#n", channel));
        setIssue(issue);
        return;
      }
    }
    else
    {
      if (doubledutyInput < 0 || doubledutyInput > 100)
      {
        issue.setChannel(TKBPWMMessages.DelayWarning.replace("#n", channel));
        setIssue(issue);
        return;
      }
    }
    try
    {
      // user input
      String input = item.getInput();
      // Passes getSmoothMax and 0 with three decimal digits to the base class; any exception from
      // it is ignored.
      calculateDoubleInput(input, getSmoothMax(), RoundingMode.DOWN, 0d, RoundingMode.UP, 3);
    }
    catch (Exception e)
    {
    }

  }


  /**
   * Rounds differently from calculateInput: it adds 0.5 before the int cast and clamps to
   * PERIOD_MAX. An unparsable period sets 0; an unparsable count only records the issue and keeps
   * the old value.
   */
  private void getPeriodRegisterValue()
  {
    double periodUserInput;
    double unit;

    ClockSourceRangeIssue issue = new ClockSourceRangeIssue();
    issue.setChannel(TKBPWMMessages.DutyWarning);

    try
    {
      periodUserInput = super.parseDoubleInput(itemPeriod.getInput());
    }
    catch (Exception e)
    {
      periodRegValue = 0;
      return;
    }

    unit = getUnit();
    final int PERIOD_MAX = 65535;
    if (optPeriodUnit.isActive("count"))
    {
      try
      {
        String periodUserInputString = itemPeriod.getInput();
        int periodUserInt = super.parseIntInput(periodUserInputString);
        periodRegValue = periodUserInt - 1;
      }
      catch (Exception e)
      {
        setIssue(issue);
      }
    }
    else
    {
      periodRegValue = (int) ((periodUserInput * getClock()) / unit - 1 + 0.5);
    }

    periodRegValue = (periodRegValue > PERIOD_MAX) ? PERIOD_MAX : periodRegValue;
  }


  /**
   * Duty0 in counts: periodRegValue 999 and 50 give 1000 * 50 / 100 + 0.5 = 500.5, truncated to
   * 500.
   */
  protected int getDuty0RegisterValue()
  {
    return (int) ((periodRegValue + 1) * doubledutyInput / 100 + 0.5);
  }


  protected double getSmoothMax()
  {
    int duty1RegisterValueSlave = getDuty0RegisterValue();
    double smoothSlaveThreshold = 0;
    // Returns one count below the Duty0 count as a percentage: 500 counts with periodRegValue 999
    // give 499 * 100 / 1000 = 49.9. A count of 0 yields 0 instead of going negative.
    if (duty1RegisterValueSlave >= 1)
    {
      smoothSlaveThreshold = (duty1RegisterValueSlave - 1) * 100.0 / (periodRegValue + 1);
    }
    else
    {
      smoothSlaveThreshold = (duty1RegisterValueSlave) * 100.0 / (periodRegValue + 1);
    }
    return smoothSlaveThreshold;
  }


  /**
   * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateRegisterValue()
   */
  @Override
  protected void calculateRegisterValue()
  {
    double input = getInput();
    // Scales the same way as Duty0: 49.9 with periodRegValue 999 gives 499 + 0.5, truncated to
    // 499.
    int dutyRegisterSlaveValue = (int) (input * (periodRegValue + 1) / 100 + 0.5);
    setRegisterValue(dutyRegisterSlaveValue);
  }


  /**
   * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateActualInput()
   */
  @Override
  protected void calculateActualInput()
  {
    IIssue issue = getIssue();
    if (getEffective())
    {
      if (issue == null || issue.getType() != SeverityType.Error)
      {
        // Converts counts back to percent, rounds to three digits, then clamps to getSmoothMax
        // rounded down so the shown value stays under the threshold; 499 of 1000 counts shows
        // 49.900.
        double actualslavevalue = getRegisterValue() * 100.0 / (periodRegValue + 1);

        double value = Double.parseDouble(doubleToString(actualslavevalue, RoundingMode.HALF_UP, 3));
        double valueMax = Double.parseDouble(doubleToString(getSmoothMax(), RoundingMode.DOWN, 3));
        if (value > valueMax)
        {
          value = valueMax;
        }
        String actualString = doubleToString(value, RoundingMode.HALF_UP, 3);
        setActualInput(actualString);
      }
      else
      {
        // When an error issue is set, the item's default input is shown.
        setActualInput(getItem().getDefaultInput());
      }
    }
    else
    {
      // If getEffective is false, 0.000 is shown.
      setActualInput(doubleToString(0, RoundingMode.HALF_UP, 3));
    }
  }


  protected double getClock()
  {
    // calculate clock (kHz)
    double clock;

    // The socket value is cast to Double and divided by 1000; clk2 to clk32 then divide by 2 to
    // 32, and clk or any other id leaves it undivided.
    double hoco = (Double) fTRD.getValue();
    clock = hoco / 1000;
    switch (optClock.getSelection().getId())
    {
      case "clk2":
        clock = clock / 2;
        break;
      case "clk4":
        clock = clock / 4;
        break;
      case "clk8":
        clock = clock / 8;
        break;
      case "clk16":
        clock = clock / 16;
        break;
      case "clk32":
        clock = clock / 32;
        break;
      default:
        break;
    }
    return clock;
  }


  protected double getUnit()
  {
    // Count, or any unit other than ms, us or ns, keeps 1, so the period stays as entered.
    double unit = 1;
    if (optPeriodUnit.isActive("ms"))
    {
      unit = 1e0;
    }
    else if (optPeriodUnit.isActive("us"))
    {
      unit = 1e3;
    }
    else if (optPeriodUnit.isActive("ns"))
    {
      unit = 1e6;
    }
    return unit;
  }


  protected boolean getEffective()
  {
    // Not effective when the clock socket has an issue, or when any divided clock (any id but clk)
    // is selected while the timer clock source is fHOCO.
    if (null == checkIssue(fTRD))
    {
      if (!optClock.getSelection().getId().equals("clk")
          && "fHOCO".equals(fCLKfTRD.getValue()))
      {
        return false;
      }
      return true;
    }
    return false;
  }
}
