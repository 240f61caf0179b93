/*
 * Supplies localized text through Eclipse NLS. When the class loads, the static block fills each
 * public static String field from the bundle key with the same name, in the bundle named by
 * BUNDLE_NAME. Renaming a field therefore needs the matching key renamed as well. The private
 * constructor blocks instances.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
  private static final String BUNDLE_NAME = "com.velrator.smc.tools.clocks.rh850f1km.common.messages"; //$NON-NLS-1$

  public static String Stop_Mode;
  public static String Continues_Mode;
  public static String osc_Mode;
  public static String exclk_Mode;
  public static String freqency_Label;
  public static String stopMode_Label;
  public static String source_Label;
  public static String osc_Time_Label;
  public static String used;
  public static String dividerClock_Label;
  public static String fout_Title_Label;
  public static String fre_mod_label;
  public static String fre_med_label;
  public static String clockString;
  public static String PeripheralString;
  public static String ican_error;
  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  private Messages() {
  }
}
