/*
 * String keys that the reset-synchronous PWM classes use to look up options, items and input
 * sockets in the allocatable's option source. Each key must match the setting definition it names.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.resetsynpwm;

public class ConstantsResetSynIP1 {

  /**
   * Clock source option. Of its item ids below, ClockactualvalueCalculator keeps the clock
   * unchanged for "clk" and divides it by 2, 4, 8 and 32 for "clk2", "clk4", "clk8" and "clk32".
   */
  public static final String CLOCKSOURCE = "clockSource";

  /**
   * Also the only item for which the calculator skips the clock-effect socket check.
   */
  public static final String ITEM_FTRD = "clk";

  public static final String ITEM_FTRD2 = "clk2";

  public static final String ITEM_FTRD4 = "clk4";

  public static final String ITEM_FTRD8 = "clk8";

  public static final String ITEM_FTRD32 = "clk32";

  public static final String CLOCKEDGE = "clockEdge";

  public static final String COUNTER0OPERATION = "count0Operation";

  public static final String PWMPERIOD = "PWMperiod";

  /**
   * Item id of the value entry inside an option. The three PWM width tag calculators read it from
   * PWMOUTPUT1 to PWMOUTPUT3.
   */
  public static final String ITEM_INPUT = "input";

  public static final String PWMPERIODUNIT = "pwmPeriodUnit";

  public static final String ITEM_MS = "ms";

  public static final String ITEM_US = "us";

  public static final String ITEM_NS = "ns";

  public static final String ITEM_COUNT = "count";

  public static final String PWMOUTPUT1 = "pwmOutput1";

  public static final String PWMOUTPUT2 = "pwmOutput2";

  public static final String PWMOUTPUT3 = "pwmOutput3";

  public static final String SLOWMODE = "TRDIOC0psm";

  public static final String SLOWMODE0 = "TRDIOD0psm";

  public static final String SLOWMODE1 = "TRDIOD1psm";

  public static final String PWM1NORMAL = "pwm1Normal";

  public static final String PWM1COUNTER = "pwm1Counter";

  public static final String PWM2NORMAL = "pwm2Normal";

  public static final String PWM2COUNTER = "pwm2Counter";

  public static final String PWM3NORMAL = "pwm3Normal";

  public static final String PWM3COUNTER = "pwm3Counter";

  public static final String INITIALLEVELENABLE = "initialLevelEnable";

  public static final String ITEM_ENABLE = "enable";

  public static final String INITIALLEVEL = "initialLevel";

  public static final String NORMALLEVEL = "normalLevel";

  public static final String COUNTERLEVEL = "counterLevel";

  public static final String INTP0CUTOFF = "INTP0Cutoff";

  public static final String ELC0CUTOFF = "ELC0Cutoff";

  public static final String PWM1CUTOFF = "pwm1Cutoff";

  public static final String PWM1NORMALCUTOFF = "pwm1NormalCutoff";

  public static final String PWM1COUNTERCUTOFF = "pwm1CounterCutoff";

  public static final String PWM2NORMALCUTOFF = "pwm2NormalCutoff";

  public static final String PWM2COUNTERCUTOFF = "pwm2CounterCutoff";

  public static final String PWM3NORMALCUTOFF = "pwm3NormalCutoff";

  public static final String PWM3COUNTERCUTOFF = "pwm3CounterCutoff";

  public static final String INTERRUPTCOMPAREA0 = "interruptCompareA0";

  public static final String INTERRUPTCOMPAREA1 = "interruptCompareA1";

  public static final String INTERRUPTCOMPAREB0 = "interruptCompareB0";

  public static final String INTERRUPTCOMPAREB1 = "interruptCompareB1";

  public static final String INTERRUPTOVERFLOW = "interruptOverflow0";

  public static final String PRIORITY0 = "priority0";

  public static final String PRIORITY1 = "priority1";

  /**
   * Input socket ids. The first supplies the clock value that the calculator divides. An issue on
   * the second raises InputInvalidClockSourceIssue for every clock item except "clk".
   */
  public static final String SOCKET_CLOCK = "timerRDClock";

  public static final String SOCKET_CLOCK_EFFECT = "fclk_timerRDClock";

  /**
   * Private and throwing IllegalAccessError, so the class cannot be instantiated, even through
   * reflection.
   */
  private ConstantsResetSynIP1() {
    throw new IllegalAccessError("Constants class can't be instantiated.");
  }
}
