/*
 * Holds the localized UI strings for the IP1 settings pages. The static initializer has NLS load
 * the messages properties bundle and assign each public static String field from the key with the
 * same name. A field renamed here therefore needs the matching key renamed in the bundle.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.ip1;

import org.eclipse.osgi.util.NLS;

public class MessagesIP1 extends NLS {
  private static final String BUNDLE_NAME = "com.velrator.smc.tools.swc.cg.riscv.it.ip1.messages"; //$NON-NLS-1$

  public static String filterName;

  public static String filter8BitCount;

  public static String filter16BitCount;

  public static String filter16BitCapture;

  public static String filter32BitCount;

  public static String grpModeSetting;

  public static String grpPrescalerSetting;

  public static String grpIntervalTimerSetting;

  public static String grpInterruptSetting;

  public static String lblClockActualValue;

  public static String lblActualValue;

  public static String grpTriggerSetting;

  public static String grp16BitCounterSetting;

  public static String lblPromptInfo;
  
  public static String lblSet;
  
  public static String lblUsed;
  
  public static String pleaseSetUnit;
  
  public static String unit;
  
  public static String intervalValueH;
  
  public static String PCLKB15;
  
  public static String itlcmp01;
  
  public static String timerELCrising;
  
  public static String captureTrigger;
  
  public static String filterTip;
  
  public static String clockPage;

  /**
   * The constructor is private so the class is used only through its static fields.
   */
  private MessagesIP1() {
    // DO NOTHING
  }

  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, MessagesIP1.class);
  }

}
