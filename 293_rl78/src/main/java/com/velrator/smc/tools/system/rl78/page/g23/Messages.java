/*
 * Holds the OCD page's localized texts; NLS fills each public static field from the messages
 * bundle by matching key to field name when the class loads.
 */
package com.velrator.smc.tools.system.rl78.page.g23;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
  /**
   * Each field name below must match a key in this bundle.
   */
  private static final String BUNDLE_NAME = "com.velrator.smc.tools.system.rl78.page.g23.messages"; //$NON-NLS-1$

  /**
   * Private so the class only serves as a holder of static texts.
   */
  private Messages() {
    // Do not instantiate
  }

  public static String OcdGrpEmulator;
  public static String OcdGrpPseudo;
  public static String OcdGrpMonitor;
  public static String OcdGrpStartStopFunction;

  public static String OcdE2Lite;
  public static String OcdE2;
  public static String OcdE20;
  public static String OcdGrpOperation;
  public static String OcdGrpSecurityId;
  public static String OcdUseUART;
  public static String OcdSecurityId;
  public static String OcdUseEmulator;
  public static String OcdGrpTrace;
  public static String OcdUnused;
  public static String OcdUsed;
  public static String OcdEnableSecurityId;
  public static String OcdGrpAuthentication;
  public static String OcdNotErase;
  public static String OcdErase;

  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }
}
