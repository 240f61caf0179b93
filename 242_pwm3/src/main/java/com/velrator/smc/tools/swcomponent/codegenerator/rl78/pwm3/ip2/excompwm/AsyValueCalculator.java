/*
 * Computes the allowed integer range and the register value for its item from the timerRDClock
 * socket, clockSource, PWM period and dead-time settings. registerCalculateTriggers binds these
 * peers and registers each as a trigger, so it must run before any calculation. calculateInput
 * bounds the input between the dead-time count minus 1 and the period count minus the dead-time
 * count plus 1. Both counts come from getTRDRegisterValue and getTRDGRAValue, which scale by
 * getClock and getUnit. The register value is the input truncated to a long, and no actual input
 * is produced.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip2.excompwm;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class AsyValueCalculator extends AbstractItemValueCalculator
{
  protected IInputSocket inputClock; //master clock
  protected IOption optClockSource;
  protected IItem itemPeriodTime;
  protected IOption optPeriodUnit;
  protected IItem itemDeadTime;
  protected IOption optDeadUnit;
  
  @Override
  protected void registerCalculateTriggers()
  {
    super.registerCalculateTriggers();
    
    IAllocatableOptionSource source = getItem().getOption().getPeers();
    inputClock = source.getInputSocket("timerRDClock");
    registerCalculateTrigger(inputClock);
    optClockSource = source.getOption("clockSource");
    registerCalculateTrigger(optClockSource);
    itemPeriodTime = source.getOption("pwmPeriod").getItem("input");
    registerCalculateTrigger(itemPeriodTime);
    optPeriodUnit = source.getOption("pwmPeriodUnit");
    registerCalculateTrigger(optPeriodUnit);
    itemDeadTime = source.getOption("deadTime").getItem("input");
    registerCalculateTrigger(itemDeadTime);
    optDeadUnit = source.getOption("deadTimeUnit");
    registerCalculateTrigger(optDeadUnit);
  }

  @Override
  protected void calculateInput()
  {
    IItem item = getItem();
    // A clock that is zero or not effective gives a ValidClockRatioIssue and no range.
    if(getEffective()) {
      IIssue issue;
      issue = itemPeriodTime.getAdapter(IItemIssueChecker.class).getIssue();
      // if period is error, show ePWMRangeIssue
      if(issue != null && issue.getType() == SeverityType.Error && !(issue instanceof ValidClockRatioIssue)) {
        DependInputRangeIssue pwmIssue;                                           // PWM Cycle Setting Range Issue
        pwmIssue = new DependInputRangeIssue();
        pwmIssue.setParam(MessagesIP2.ePWMRangeIssue);
        setIssue(pwmIssue);
      } else {
        double max;
        double min;
          
        // For example, a period count of 1630 and a dead-time count of 32 give the range 31 to
        // 1599.
        max = getTRDGRAValue() - getTRDRegisterValue() + 1;
        min = getTRDRegisterValue() - 1;
        calculateIntInput(item.getInput(), (int)max, (int)min);
      }
    } else {
      IIssue issue;
      issue = new ValidClockRatioIssue();                 // Valid Clock Ratio Issue
      setIssue(issue);
    }
  }
  
  /**
   * Dead time in counts is truncated; a time is scaled by getClock over 1, 1000 or 1000000 for ms,
   * us or ns, then rounded by adding 0.5. For example, 1 us at clock 32000 gives 32. Unparsable
   * input yields 2.
   */
  protected int getTRDRegisterValue() {
    double clock, unit = 1;
    int deadRegVal;
    double doubleInput = 0;
    String strDeadInput = itemDeadTime.getInput();
    try {
      doubleInput = parseDoubleInput(strDeadInput);
    } catch (Exception e) {
      return 2;
    }
    String strDeadUnit = optDeadUnit.getSelection().getId();
    
    if (strDeadUnit.equals("count")) {
      deadRegVal = (int)doubleInput;
      return deadRegVal;
    }
    
    if (optDeadUnit.isActive("ms")) {
      unit = 1;
    }
    else if(optDeadUnit.isActive("us")){
      unit = 1000;
    } else if (optDeadUnit.isActive("ns")) {
      unit = 1000000;
    }

    clock = getClock();
    deadRegVal = (int)(((doubleInput * clock) / unit) + 0.5);
    return deadRegVal;
  }
  
  /**
   * Half the period in counts, minus 2, plus the dead-time count, rounded and clamped to 4..65535.
   * Unparsable input returns 0 before clamping, making the maximum in calculateInput 1 minus the
   * dead-time count.
   */
  protected int getTRDGRAValue() {
    double clock, unit;
    int perRegVal;
    double doubleInput = 0;
    
    //get timerRD clock value
    clock = getClock();
    
    //get timerRD unit
    unit = getUnit();
    
    /* +0.5 rounds to the nearest value when cast to int.
      */
     //get timerRD_Deadtime Fixed Value
    int deadRegValue = getTRDRegisterValue();
    
    String strPeriodInput = itemPeriodTime.getInput();
    try {
      doubleInput = parseDoubleInput(strPeriodInput);
    } catch (Exception e) {
      return 0;
    }
    if (optPeriodUnit.isActive("count")) {
      perRegVal = (int)((((doubleInput/2) - 2) + deadRegValue) + 0.5);
    }
    else  {
      perRegVal = (int)((((doubleInput/2) * clock / unit) - 2) + deadRegValue + 0.5);
    }
    
    if (perRegVal < 4) {
      perRegVal = 4;
    }
    if (perRegVal > 65535) {
      perRegVal = 65535;
    }
    return perRegVal;
  }
  
  @Override
  protected void calculateRegisterValue()
  {
    long regVal;
    // The cast truncates toward zero.
    regVal = (long)getInput();
    setRegisterValue(regVal);
  }

  @Override
  // no actual input for this item
  protected void calculateActualInput() {
    
  }
  
  /**
   * Socket value divided by 1000, then by the clockSource prescaler; for example, 32000000 with
   * clk8 gives 4000. Other selections are not divided.
   */
  protected double getClock() {
    double clock = (Double)inputClock.getValue() / 1000;
    String strClockSrc = optClockSource.getSelection().getId();
    
    // /32
    if(strClockSrc.equals("clk32")) {
      clock = clock / 32;
    }
    // /8
    else if(strClockSrc.equals("clk8")) {
      clock = clock / 8;
    }
    // /4
    else if(strClockSrc.equals("clk4")) {
      clock = clock / 4;
    }
    // /2
    else if(strClockSrc.equals("clk2")) {
      clock = clock / 2;
    }
    return clock;
  }
  
  /**
   * Divisor for period times: 1 for ms, 1000 for us, 1000000 for ns, otherwise 1.
   */
  protected double getUnit() {
    double unit = 1;
    if (optPeriodUnit.isActive("ms")) {
      unit = 1;
    }
    else if(optPeriodUnit.isActive("us")){
      unit = 1000;
    } else if (optPeriodUnit.isActive("ns")) {
      unit = 1000000;
    }
    return unit;
  }
  
  /**
   * True only for a nonzero clock whose selected input is effective; a failed lookup sets a
   * ValidClockRatioIssue and returns false.
   */
  protected boolean getEffective() {
    boolean effection = false;
    double  clock;
    clock = (Double)inputClock.getValue();
    if (clock != 0) {
      try {
      effection = inputClock.getInput(inputClock.getSelection()).getEffective();
      } catch (Exception e) {
        // Can't get clock input so that should set valid clock ratio issue.
        IIssue issue = new ValidClockRatioIssue();                   // Valid Clock Ratio Issue
        setIssue(issue);
      }
    }
    return effection;
  }
}
