/*
 * Checks the TKB0 period and the Duty1 input, then turns the smooth Duty1 percentage into counts
 * and back into a shown percentage. registerCalculateTriggers caches the clock, period and unit
 * options of the sibling TKB0, plus Duty1 and the clock sockets of this allocatable, and registers
 * each one as a trigger. calculateInput validates these and stores doubledutyInput and
 * periodRegValue, then hands the input to the base class with getSmoothMax as a limit.
 * calculateRegisterValue and calculateActualInput depend on those two fields being current. They
 * are assigned only in calculateInput, so an early return leaves the previous values.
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
 * 1) convert the user input of SmoothDuty1 to the register value.<br>
 * 2) convert the register value to the actual value.<br>
 * 
 */
public class SmoothDuty1ValueCalculator extends AbstractItemValueCalculator
{

  protected IOption                 optClock;
  protected IItem                   itemPeriod;
  protected IItem                   itemDuty1;
  protected IOption                 optPeriodUnit;
  protected IInputSocket            fTRD;
  protected IInputSocket            fCLKfTRD;
  protected String                  channel;
  /**
   * Duty1 percentage from calculateInput; getDuty1RegisterValue converts it to counts.
   */
  protected double                  doubledutyInput     = 0.0;
  /**
   * Period counts minus one, clamped to 65535 in getPeriodRegisterValue; each duty conversion uses
   * periodRegValue + 1.
   */
  protected int                     periodRegValue      = 0;


  /**
   * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#registerCalculateTriggers()
   */
  @Override
  protected void registerCalculateTriggers()
  {
    super.registerCalculateTriggers();
    IAllocatableOptionSource allocatable = getItem().getOption().getPeers();
    // The clock source, period and unit options belong to the TKB0 child of the same parent, not
    // to this allocatable.
    IAllocatableOptionSource ipAllocatable = allocatable.getAllocatable().getParent()
        .getChild("TKB0").getAdapter(IAllocatableOptionSource.class);
    channel = allocatable.getAllocatable().getChannel(ChannelLevel.Level0);
    optClock = ipAllocatable.getOption("clockSource");
    this.registerCalculateTrigger(optClock);
    itemPeriod = ipAllocatable.getOption("pwmPeriod").getItem("input");
    this.registerCalculateTrigger(itemPeriod);
    optPeriodUnit = ipAllocatable.getOption("pwmPeriodUnit");
    this.registerCalculateTrigger(optPeriodUnit);
    itemDuty1 = allocatable.getOption("pwmDuty1").getItem("input");
    this.registerCalculateTrigger(itemDuty1);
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
    // Period problems use DutyWarning; Duty1 problems later reuse this object with #n in
    // DelayWarning replaced by the channel.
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
    // Dividing by 1e3 (us) or 1e6 (ns) turns the period into milliseconds, so multiplying by the
    // kHz clock of getClock gives counts.
    period = periodUserInput / unit;

    final int PERIOD_MAX = 65535;
    // The rounding digits for the minimum period are 6 for ms, 3 for us and 0 otherwise, so an ns
    // minimum rounds up to a whole number.
    if (optPeriodUnit.isActive("ms"))
    {
      numberOfDigitsAftertheDecimalPoint = 6;
    }
    else if (optPeriodUnit.isActive("us"))
    {
      numberOfDigitsAftertheDecimalPoint = 3;
    }
    minPeriod = 0;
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
        // The smallest period is one tick, rounded up; a clock of 32000 in ms gives 0.00003125,
        // stored as 0.000032. On an exception minPeriod stays 0.
        String minPeriodString = doubleToString(1 / (getClock() / unit), RoundingMode.UP,
            numberOfDigitsAftertheDecimalPoint);
        minPeriod = Double.parseDouble(minPeriodString);
      }
      catch (Exception e)
      {

      }
      double preResult = period * getClock() - 1;

      // Limiting to 65536 keeps parseInt within range while still exceeding PERIOD_MAX, so too
      // long a period is reported; 2 ms at 16000 gives 31999.
      String periodRegisterValueString = doubleToString(Math.min(preResult, PERIOD_MAX + 1), RoundingMode.HALF_UP, 0);
      periodRegisterValue = Integer.parseInt(periodRegisterValueString);

    }

    // When getEffective is false, ValidClockRatioIssue is set and the range check is skipped.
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
      String dutyString = itemDuty1.getInput();
      doubledutyInput = super.parseDoubleInput(dutyString);
    }
    catch (Exception e)
    {
      issue.setChannel(TKBPWMMessages.DelayWarning.replace("#n", channel));
      setIssue(issue);
      return;
    }
    // Refreshes periodRegValue using +0.5 truncation, clamped to PERIOD_MAX without reporting, for
    // the duty scaling below.
    getPeriodRegisterValue();
    // At a period register of 65535, a Duty1 of 100 would truncate 65536 * 100 / 100 + 0.5 to
    // 65536, one past the 16-bit maximum, so the limit becomes 99.998.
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
      // Hands getSmoothMax and 0, with three decimal digits, to the base class; exceptions are
      // swallowed.
      calculateDoubleInput(input, getSmoothMax(), RoundingMode.DOWN, 0d, RoundingMode.UP, 3);
    }
    catch (Exception e)
    {
    }
  }


  /**
   * Clamps the result to PERIOD_MAX instead of reporting it. An unparsable period resets
   * periodRegValue to 0; an unparsable count only sets the issue and keeps the earlier value.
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
   * Duty1 as counts: periodRegValue 1999 and 25 give 2000 * 25 / 100 + 0.5 = 500.5, truncated to
   * 500.
   */
  protected int getDuty1RegisterValue()
  {
    return (int) ((periodRegValue + 1) * doubledutyInput / 100 + 0.5);
  }


  protected double getSmoothMax()
  {
    int duty1RegisterValueSlave = getDuty1RegisterValue();
    double smoothMasterThreshold = 0;
    // Returns one count under the Duty1 count, in percent: 500 counts at periodRegValue 1999 give
    // 499 * 100 / 2000 = 24.95. A count of 0 gives 0.
    if (duty1RegisterValueSlave >= 1)
    {
      smoothMasterThreshold = (duty1RegisterValueSlave - 1) * 100.0 / (periodRegValue + 1);
    }
    else
    {
      smoothMasterThreshold = (duty1RegisterValueSlave) * 100.0 / (periodRegValue + 1);
    }
    return smoothMasterThreshold;
  }


  /**
   * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateRegisterValue()
   */
  @Override
  protected void calculateRegisterValue()
  {
    double input = getInput();
    // 24.95 with periodRegValue 1999 gives 499 + 0.5, truncated to 499.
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
        // Converts counts to percent, rounds to three digits and clamps to getSmoothMax rounded
        // down; 499 of 2000 counts shows 24.950.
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
        // Shows the item's default input while an error issue is set.
        setActualInput(getItem().getDefaultInput());
      }
    }
    else
    {
      // Shows 0.000 when getEffective is false.
      setActualInput(doubleToString(0, RoundingMode.HALF_UP, 3));
    }
  }


  protected double getClock()
  {
    // calculate clock (kHz)
    double clock;

    // The socket value is cast to Double and divided by 1000. clk2 to clk32 divide it further,
    // while clk and unknown ids leave it unchanged.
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
    // For count or any unknown unit the divisor stays 1.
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
    // Returns false if the clock socket reports an issue, or if a divided clock is selected while
    // the timer clock source is fHOCO.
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
