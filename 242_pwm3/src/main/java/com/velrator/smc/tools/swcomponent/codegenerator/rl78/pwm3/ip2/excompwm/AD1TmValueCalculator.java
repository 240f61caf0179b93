/*
 * Derives the allowed range, register count and displayed actual value of the AD1Tm item from the
 * timerRDClock socket, the clockSource prescaler, the PWM period, the dead time and the optAD1,
 * optAD1TrgMd and AD1Tmus options. registerCalculateTriggers must run first, because it binds
 * every peer field the other methods read. calculateInput gets the bounds from getMaxValue and
 * getMinValue and stores them in maxInput and minInput. calculateActualInput later reuses those
 * two fields to clamp its result. Period and dead-time counts come from getTRDGRAValue and
 * getTRDRegisterValue, both scaled by getClock.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip2.excompwm;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class AD1TmValueCalculator extends AbstractItemValueCalculator
{
  protected IInputSocket inputClock;
  protected IInputSocket clockEffection;
  protected IOption optClockSource;
  protected IOption optPeriodUnit;
  protected IItem itemPeriodTime;
  protected IItem itemDeadTime;
  protected IOption optDeadUnit;
  protected IOption optAD1;
  protected IOption optAD1TrgMd;
  protected IItem itmAD1Tm;
  protected IOption optAD1Unit;
  protected double maxInput;
  protected double minInput;
  protected int deadRegValue;
  protected int peridRegValue;
  
  @Override
  protected void registerCalculateTriggers()
  {
    super.registerCalculateTriggers();
    
    // Each peer looked up here is also registered as a trigger, so a change to any of them reruns
    // the calculation.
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
    optAD1 = source.getOption("optAD1");
    registerCalculateTrigger(optAD1);
    optAD1TrgMd = source.getOption("optAD1TrgMd");
    registerCalculateTrigger(optAD1TrgMd);
    itmAD1Tm = source.getOption("AD1Tm").getItem("input");
    registerCalculateTrigger(itmAD1Tm);
    optAD1Unit = source.getOption("AD1Tmus");
    registerCalculateTrigger(optAD1Unit);
  }

  @Override
  protected void calculateInput() {
    IItem item = getItem();
    int fractionDigits = 0;
    if (getEffective()) {
      // When optAD1 is not "enable", no range is requested at all.
      if (optAD1.isActive("enable")) {
        // Fraction digits follow AD1Tmus: 6 for ms, 3 for us, and 0 for count or ns.
        if (optAD1Unit.isActive("ms")) {
          fractionDigits = 6;
        }
        else if (optAD1Unit.isActive("us")) {
          fractionDigits = 3;
        }
        
        maxInput = getMaxValue();
        minInput = getMinValue();
        // check min max value.
        if (maxInput >= minInput && minInput >= 0) {
          if (optAD1Unit.isActive("count")) {
            calculateLongInput(item.getInput(), (int)maxInput, (int)minInput);
          } 
          else {
            // The minimum is rounded up and the maximum down, so both text bounds stay inside the
            // exact range; a maximum of 49.9375 us becomes 49.937.
            String strMinInput = doubleToString(minInput, RoundingMode.UP, fractionDigits);
            String strMaxInput = doubleToString(maxInput, RoundingMode.DOWN, fractionDigits);
            
            // If the range is narrower than one step of the last digit, rounding can leave the
            // maximum below the minimum. The maximum is then raised to the minimum, and maxInput
            // is updated so later clamping matches.
            if (Double.parseDouble(strMaxInput) < Double.parseDouble(strMinInput)) {
              strMaxInput = strMinInput;
              maxInput = Double.parseDouble(strMaxInput);
            }
            calculateDoubleInput(item.getInput(), strMaxInput, strMinInput);
          }
        }
      }
    } else {
      // This branch is reached when the clock is zero or not effective; only the "input" clock
      // source still gets a count range.
      if (optClockSource.getSelection().getId().equals("input")) {
        setIssue(null);
        maxInput = getMaxValue();
        minInput = getMinValue();
        calculateLongInput(item.getInput(), (int)maxInput, (int)minInput);
      } else {
        ValidClockRatioIssue issue;
        issue = new ValidClockRatioIssue();                 // Valid Clock Ratio Issue
        setIssue(issue);
      } 
    }
  }

  @Override
  protected void calculateRegisterValue()
  {
    double doubleInput = getInput();
    int regVal;
    String strAd1Unit = optAD1Unit.getSelection().getId();
  
    // A count is stored truncated. A time becomes ticks as time × clock / unit, truncated; for
    // example, 49.937 us × 32000 / 1000 = 1597.98 gives 1597.
    if (strAd1Unit.equals("count")) {
      regVal = (int)doubleInput;
    } else {
      regVal = (int)((doubleInput * getClock()) / getADUnit());
    }
    setRegisterValue(regVal);
  }

  @Override
  protected void calculateActualInput() {
    double clock = getClock();
    double actualValue = 0;
    int fractionDigits = 0;
    if (optAD1.isActive("enable")) {
      actualValue  = getRegisterValue();
      // if user input is a time, recalculate the actual value
      if (!optAD1Unit.isActive("count") && clock != 0) {
        if (optAD1Unit.isActive("ms")) {
          fractionDigits = 6;
        }
        else if (optAD1Unit.isActive("us")) {
          fractionDigits = 3;
        }
        
        actualValue = Double.parseDouble(doubleToString(((getADUnit()/clock) * getRegisterValue()), 
              RoundingMode.HALF_UP, fractionDigits));
        actualValue = actualValue < minInput ? minInput : actualValue;
        actualValue = actualValue > maxInput ? maxInput : actualValue;
      }
    }
    setActualInput(doubleToString(actualValue, RoundingMode.HALF_UP, fractionDigits));
  }
  
  /**
   * Converts the dead-time input to counts. A count is truncated; a time is multiplied by
   * getClock, divided by 1, 1000 or 1000000 for ms, us or ns, and rounded by adding 0.5 before the
   * cast. For example, 1 us at clock 32000 gives 32. Unparsable input yields 2.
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
    else if (optDeadUnit.isActive("us")) {
      unit = 1000;
    }
    else if (optDeadUnit.isActive("ns")) {
      unit = 1000000;
    }
    
    clock = getClock();
    deadRegVal = (int)(((doubleInput * clock) / unit) + 0.5);
    return deadRegVal;
  }
  
  /**
   * Period count is half the period in counts, minus 2, plus the dead-time count, rounded and
   * clamped to 4..0xFFFD. For example, 100 us at clock 32000 with dead count 32 gives 1600 − 2 +
   * 32 + 0.5, so 1630. Unparsable input yields 4.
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
      return 4;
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
    if (perRegVal > 0xFFFD) {
      perRegVal = 0xFFFD;
    }
    return perRegVal;
  }

  /**
   * The span is the period count minus the dead-time count, plus one more unless optAD1TrgMd is
   * "up". Time units scale it by getADUnit / clock; for example, (1630 − 32) × 1000 / 32000 =
   * 49.9375 us in "up" mode.
   */
  protected double getMaxValue() {
    double maxVal;
    String strAD1TmUnit = optAD1Unit.getSelection().getId();
    double clock = getClock();
    if (strAD1TmUnit.equals("count")) {
      if (optAD1TrgMd.isActive("up")) {
        maxVal = getTRDGRAValue() - getTRDRegisterValue();
      } else {
        maxVal = getTRDGRAValue() - getTRDRegisterValue() + 1;
      }
    } else if (optAD1TrgMd.isActive("up")){
      maxVal = ((getTRDGRAValue() - getTRDRegisterValue())* getADUnit()) / clock;
    } else {
      maxVal = ((getTRDGRAValue() - getTRDRegisterValue() + 1) * getADUnit()) / clock;
    }
    return maxVal;
  }

  protected double getMinValue() {
    return 0;
  }
  
  /**
   * Divides the socket value by 1000 and then by the clockSource prescaler; any other selection
   * leaves it undivided. For example, 32000000 with clk4 gives 8000. The socket must hold a Double
   * for the cast.
   */
  protected double getClock() {
    double clock = (Double)inputClock.getValue() / 1000;
    String strClockSrc = optClockSource.getSelection().getId();
    
    // /32
    if (strClockSrc.equals("clk32")) {
      clock = clock / 32;
    }
    // /8
    else if (strClockSrc.equals("clk8")) {
      clock = clock / 8;
    }
    // /4
    else if (strClockSrc.equals("clk4")) {
      clock = clock / 4;
    }
    // /2
    else if (strClockSrc.equals("clk2")) {
      clock = clock / 2;
    }
    
    return clock;
  }
 
  /**
   * Period-time divisor: 1 for ms, 1000 for us, 1000000 for ns, and 1 for anything else.
   */
  protected double getUnit() {
    double unit = 1;
    if (optPeriodUnit.isActive("ms")) {
      unit = 1;
    }
    else if (optPeriodUnit.isActive("us")) {
      unit = 1000;
    } else if (optPeriodUnit.isActive("ns")) {
      unit = 1000000;
    }
    return unit;
  }
  
  /**
   * Same divisors as getUnit, chosen by AD1Tmus.
   */
  protected double getADUnit() {
    double unit = 1;
    if (optAD1Unit.isActive("ms")) {
      unit = 1;
    }
    else if (optAD1Unit.isActive("us")) {
      unit = 1000;
    } else if (optAD1Unit.isActive("ns")) {
      unit = 1000000;
    }
    return unit;
  }
  
  /**
   * True only for a nonzero clock whose selected input reports itself effective. A failed lookup
   * sets a ValidClockRatioIssue and returns false.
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
        ValidClockRatioIssue issue = new ValidClockRatioIssue();                   // Valid Clock Ratio Issue
        setIssue(issue);
      }
    }
    return effection;
  }
}
