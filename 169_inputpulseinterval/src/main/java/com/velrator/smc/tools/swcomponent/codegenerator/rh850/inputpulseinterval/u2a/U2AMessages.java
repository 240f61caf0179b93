/*
 * Fills the public static String fields with U2A message texts from the messages bundle through
 * Eclipse NLS when the class is first initialized.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2a;

import org.eclipse.osgi.util.NLS;

/**
 * Input Interval Measuring messages
 */
public class U2AMessages extends NLS {

  /** Bundle name of the properties Files */
  private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2a.messages";

  /**
   * A template text whose #n, #m and #p placeholders are filled in by TaujSignalInputCalculater.
   */
  public static String textu2albltauj;

  public static String textu2albltaujtaujout;

  public static String textu2ataujselection;

  static {
    NLS.initializeMessages(BUNDLE_NAME, U2AMessages.class);
  }

  /**
   * Constructor
   */
  private U2AMessages() {
  }
}
