/*
 * Holds this PWM component's localized texts as public static strings. Eclipse NLS fills them
 * once, when the class loads, by matching each field name to a key in the messages bundle named
 * below. Callers read the fields directly, and several calculators in this package use them as
 * templates whose placeholders are filled with String.replace.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pfc;

import org.eclipse.osgi.util.NLS;

@SuppressWarnings("nls")
public class Messages extends NLS {
  /**
   * Base name of the properties bundle; the field names below must match its keys for NLS to fill
   * them.
   */
  private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pfc.messages";

  public static String TKB3_ex_CountSourceSetting;

  public static String TKB3_ex_PWMOutputSetting;

  public static String TKB3_ex_ClockFrequencyInfo;

  public static String TKB3_ex_ActualValue;

  public static String TKB3_ex_TriggerOutputSetting;

  public static String TKB3_ex_MaximunFrequencySetting;

  public static String TKB3_ex_OutputDitheringSetting;

  public static String TKB3_ex_RestartFunctionSetting;

  public static String TKB3_ex_OutputSetting;

  public static String TKB3_ex_TRDSkippingSetting;

  public static String TKB3_ex_TKBOn0ForcedOutputStopSetting;

  public static String TKB3_ex_TKBO0Fun2OperationModeDescType1;

  public static String TKB3_ex_TKBO0Fun2OperationModeDescType2;

  /**
   * Used by the Fun1 clear-condition calculators as the text that is replaced wholesale by one of
   * the four TKBO0Fun1 descriptions.
   */
  public static String TKB3_ex_DescInfo;
  
  public static String TKB3_ex_TKBO0Fun1ClearConditionDescType1;
  
  public static String TKB3_ex_TKBO0Fun1ClearConditionDescType2;
  
  public static String TKB3_ex_TKBO0Fun1ClearConditionDescType3;
  
  public static String TKB3_ex_TKBO0Fun1ClearConditionDescType4;
  
  public static String TKB3_ex_TKBO1Fun1ClearConditionDescType1;
  
  public static String TKB3_ex_TKBO1Fun1ClearConditionDescType2;
  
  public static String TKB3_ex_TKBO1Fun1ClearConditionDescType3;
  
  public static String TKB3_ex_TKBO1Fun1ClearConditionDescType4;
  
  public static String TKB3_ex_TKBOn1ForcedOutputStopSetting;

  public static String TKB3_ex_Fun1Trigger;

  public static String TKB3_ex_Fun2Trigger;

  public static String TKB3_ex_InfoSetINTP0;

  public static String TKB3_ex_InfoSetINTP20;

  public static String TKB3_ex_InfoSetINTP21;

  public static String TKB3_ex_InfoSetCOMP0;

  public static String TKB3_ex_InfoSetCOMP1;

  public static String TKB3_ex_InfoSetCOMP2;

  public static String TKB3_ex_InfoSetCOMP3;

  public static String TKB3_ex_PulseCharMeasurementSetting;

  public static String TKB3_ex_InterruptSetting;

  public static String TKB3_DutyWarning;

  public static String TKB3_ex_Space;
  
  /**
   * Template containing the placeholder xxx, which TKBMFRRangeCalculator replaces with the name of
   * the input it depends on.
   */
  public static String errTKBCRRangeIssue;
  
  public static String TKB3_ex_timerClock;
  
  public static String TKB3_ex_clockPage;

  

  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  /**
   * Private, so the class only serves as a holder of static texts.
   */
  private Messages() {
  }
}
