/*
 * Holds the translated UI strings for the reset-synchronous PWM settings, loaded from the messages
 * bundle in this package.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.resetsynpwm;

import org.eclipse.osgi.util.NLS;

public class MessagesIP1 extends NLS {
  private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.resetsynpwm.messages"; //$NON-NLS-1$

  private MessagesIP1() {
  }

  static {
    // Runs once when the class loads. NLS assigns each public static String field the bundle value
    // whose key equals the field name, so renaming a field needs the same change to the bundle
    // key.
    NLS.initializeMessages(BUNDLE_NAME, MessagesIP1.class);
  }

  public static String ClockFrequency;

  public static String ActualValue;

  public static String GrpClockSetting;

  public static String GrpCounter;

  public static String GrpPwmSetting;

  public static String GrpDelaySetting;

  public static String GrpOutputSetting;

  public static String GrpCutoff;

  public static String GrpInterrupt;

  public static String SlowModeWarning;

  public static String INTMessage;

  public static String ELCMessage;

  public static String Width;
  
  public static String TimerRDClock;
  
  public static String Clock;
  
  public static String OPAIntp0;
  
  public static String OPAElc;
  
  public static String DutyWarning;
}
