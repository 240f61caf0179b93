/*
 * Holds localized strings for the TRG settings UI. The static initializer calls
 * NLS.initializeMessages, which fills each public static String field from the bundle entry whose
 * key matches the field name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip2;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
  private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip2.messages";
  public static String ClockSourceSetting;
  public static String ClockFrequency;
  public static String TRGCounterSetting;
  public static String RegisterFunctionSetting;
  public static String CompareValueSetting;
  public static String ActualValue;
  public static String OutputSetting;
  public static String CutoffSetting;
  public static String setINTP0;
  public static String InterruptSetting;
  public static String EdgeSelect;
  public static String CountCountinue;
  public static String BufferRegister;
  public static String Count;
  public static String Level0;
  public static String ToggleOutput;
  public static String TimerRGClock;

  static
  {
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  /**
   * Private because the class is only a holder for static fields.
   */
  private Messages()
  {
  }
}
