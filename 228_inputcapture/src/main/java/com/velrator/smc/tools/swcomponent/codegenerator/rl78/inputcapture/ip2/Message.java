/*
 * Exposes localized GUI strings as public static fields; the static block runs when the class
 * loads and has NLS fill each field from the messages bundle entry whose key matches the field's
 * name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip2;

import org.eclipse.osgi.util.NLS;

/**
 * Messages used in the GUI
 */

@SuppressWarnings("nls")
public class Message extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip2.messages";

  public static String textcount;
  public static String textClockSrcGrp;
  public static String textClockActValue;
  public static String textCounterGrp;
  public static String textRegisterFuncGrp;
  public static String textInputSettingGrp;
  public static String textDigitalFilterGrp;
  public static String textInterruptGrp;
  public static String textSetELC;
  public static String trgClock;
  public static String clockPage;
  public static String textSamplingFreq;

  static {
    NLS.initializeMessages(BUNDLE_NAME, Message.class);
  }

  /**
   * Constructor
   */
  private Message() {}
}
