/*
 * Converts the PWM period a user types, either as a count or as a time in ms, us or ns, into a
 * 16-bit timer register value, and back into the period that register produces.
 * registerCalculateTriggers looks up the clock-divider option, period-unit option, timer clock
 * value and timer clock source among the item's peers, and it must run first because every other
 * method reads those fields. calculateInput sets the allowed range, calculateRegisterValue rounds
 * and clamps the register, and calculateActualInput turns the register back into the displayed
 * value, with getClock and getUnit supplying the scale for all three.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pfc;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class PeriodValueCalculator extends AbstractItemValueCalculator {
  // ----------------------------------------------------------------------
  // protected data
  // ----------------------------------------------------------------------
  protected IOption optPeriodUnit;
  protected IInputSocket clockValue;
  protected IOption optClock;
  protected IInputSocket clockSource;

  // ----------------------------------------------------------------------
  // protected methods
  // ----------------------------------------------------------------------
  @Override
  protected void registerCalculateTriggers() {
    super.registerCalculateTriggers();
    // Each lookup is also registered as a trigger, so a change to any of them recalculates this
    // item.
    IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
    optClock = optionSource.getOption("clockSource");
    registerCalculateTrigger(optClock);
    optPeriodUnit = optionSource.getOption("pwmPeriodUnit");
    registerCalculateTrigger(optPeriodUnit);
    clockValue = optionSource.getInputSocket("timerClockValue");
    registerCalculateTrigger(clockValue);
    clockSource = optionSource.getInputSocket("timerClockSource");
    registerCalculateTrigger(clockSource);
  }

  @Override
  protected void calculateInput() {
    IItem item = getItem();
    double clock = getClock();
    double unit = getUnit();
    int fractionDigits = 0;
    double min, max;
    ValidClockRatioIssue issue;
    // When the clock is unusable, no range is set and only the ratio issue is raised.
    if (getEffective()) {
      // ms shows six decimals and us three; ns and count use whole numbers.
      if (optPeriodUnit.isActive("ms")) {
        fractionDigits = 6;
      } else if (optPeriodUnit.isActive("us")) {
        fractionDigits = 3;
      }
      if (optPeriodUnit.isActive("count")) {
        calculateLongInput(item.getInput(), (long) getMaxPeriod(), (long) getMinPeriod());
      } else {
        // The max is rounded down and the min rounded up so that both bounds stay reachable.
        // Example: a timer clock value of 32000000 with clk4 gives clock 8000; in us (unit 1000),
        // max is 65536*1000/8000 = 8192 and min is 1000/8000 = 0.125.
        max = getMaxPeriod() * unit / clock;
        min = getMinPeriod() * unit / clock;
        calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, fractionDigits);
      }
    } else {
      issue = new ValidClockRatioIssue();
      setIssue(issue);
    }
  }

  @Override
  protected void calculateRegisterValue() {
    double doubleInput = getInput();
    double clock = getClock();
    double unit = getUnit();
    int registerValue;
    if (optPeriodUnit.isActive("count")) {
      // A count of N is stored as N-1, so count 65536 becomes register 65535.
      registerValue = (int) (doubleInput - 1);
    } else {
      // Adding 0.5 before the int cast rounds positive values to the nearest count. Example: 100
      // us at clock 8000 gives 100*8000/1000 - 1 + 0.5 = 799.5, which truncates to 799.
      registerValue = (int) ((doubleInput * clock / unit) - 1 + 0.5);
    }
    // Clamping keeps the result within 0..65535 even when the input lies outside the range.
    registerValue = (registerValue < getMinRegister()) ? getMinRegister() : registerValue;
    registerValue = (registerValue > getMaxRegister()) ? getMaxRegister() : registerValue;
    setRegisterValue(registerValue);
  }

  @Override
  protected void calculateActualInput() {
    double min, max;
    String actualValue;
    double actualValueNum;
    double clock = getClock();
    double unit = getUnit();
    int fractionDigits = 0;

    if (getEffective()) {
      if (optPeriodUnit.isActive("ms")) {
        fractionDigits = 6;
      } else if (optPeriodUnit.isActive("us")) {
        fractionDigits = 3;
      }
      // Undoes the minus one of the register conversion: register 799 at clock 8000 in us gives
      // 800*1000/8000 = 100.
      actualValueNum = getRegisterValue() + 1;
      if (!optPeriodUnit.isActive("count")) {
        // The limits are formatted and parsed back so that the actual value is clamped to the same
        // rounded bounds that calculateInput applies.
        max = Double.parseDouble(doubleToString(getMaxPeriod() * unit / clock, RoundingMode.DOWN, fractionDigits));
        min = Double.parseDouble(doubleToString(getMinPeriod() * unit / clock, RoundingMode.UP, fractionDigits));
        actualValueNum = actualValueNum * unit / clock;
        actualValueNum = actualValueNum < min ? min : actualValueNum;
        actualValueNum = actualValueNum > max ? max : actualValueNum;
      } else {
        // In count mode the input is shown unchanged rather than derived from the register.
        actualValueNum = getInput();
      }
    } else {
      // An ineffective clock shows 0.
      actualValueNum = 0;
    }
    actualValue = doubleToString(actualValueNum, RoundingMode.HALF_UP, fractionDigits);
    setActualInput(actualValue);
  }

  protected double getClock() {
    String clockSelection;
    // The socket value must be a Double; it is divided by 1000 and then by the selected divider,
    // and an unrecognized selection id leaves it undivided.
    double clock = (Double) clockValue.getValue() / 1000;
    clockSelection = optClock.getSelection().getId();
    switch (clockSelection) {
      case "clk":
        break;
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
    }
    return clock;
  }

  protected double getUnit() {
    // Multiplier applied to count/clock: 1 for ms, 1000 for us, 1000000 for ns; count and any
    // other selection keep 1.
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
    boolean effective = true;
    // A clock value that carries an issue makes the clock ineffective; otherwise, when the timer
    // clock source is fHOCO, only the undivided clk selection is accepted.
    if (null != checkIssue(clockValue)) {
      effective = false;
    } else {
      effective = (optClock.getSelection().getId().equals("clk") || !"fHOCO".equals(clockSource.getValue()));
    }
    return effective;
  }

  /**
   * Period bounds are in counts, and each register bound is one less than the matching period
   * bound: 65536 maps to 65535 and 1 maps to 0.
   */
  protected int getMaxPeriod() {
    return 65536;
  }

  protected int getMinPeriod() {
    return 1;
  }

  protected int getMaxRegister() {
    return 65535;
  }

  protected int getMinRegister() {
    return 0;
  }
}
