/*
 * Holds the AD UI's localised strings. When the class loads, NLS fills each public static String
 * field from the properties bundle key that has the same name.
 */
package com.velrator.smc.tools.swc.cg.riscv.ad.ip1.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
  /**
   * Names the "messages" properties bundle in this package, which is resolved by
   * NLS.initializeMessages.
   */
  private static final String BUNDLE_NAME =
      "com.velrator.smc.tools.swc.cg.riscv.ad.ip1.ui.messages"; //$NON-NLS-1$

  /**
   * The private constructor prevents instances, because the fields are used only statically.
   */
  private Messages() {}

  public static String ADComposite_12;
  public static String ADComposite_15;
  public static String ADComposite_21;
  public static String ADComposite_28;
  public static String ADComposite_34;
  public static String ADComposite_4;
  public static String ADComposite_41;
  public static String ADComposite_8;
  public static String ADComposite_9;
  public static String ADComposite_lblAnalogChannelSelection_text;
  /**
   * The trigger hint text contains the placeholder "xxx", which the hint calculator replaces with
   * the name of the selected trigger source.
   */
  public static String ADComposite_lblTriggerHintInfo;
  public static String ADComposite_lblTriggerHintInfo_SNOOZE;
  /**
   * Contains "xxx", which the conversion-time calculator replaces with the computed time.
   */
  public static String ADComposite_lblActualConversionTime;
  public static String ADComposite_btnGenerateINTBetween_text;
  public static String ADComposite_btnGenerateINTBeyond_text;
  public static String staticItemname11;
  public static String errMsgPCLKB;
  public static String errMsgResolutionTriggerConversion;
  public static String errMsgOperationMode;
  public static String errMsgADULInvalid;
  public static String lblTrigger;


  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }
}
