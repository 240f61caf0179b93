/*
 * Holds the localized UI strings for the boundary flag settings. When the class is loaded,
 * NLS.initializeMessages fills each public static String field from the key of the same name in
 * the messages bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.ip1;

import org.eclipse.osgi.util.NLS;

public class MessagesIP1 extends NLS {
  private static final String BUNDLE_NAME =
      "com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.ip1.messages";
  public static String grpChannelSetting;
  public static String grpAbfgSetting;
  public static String abfgName;
  public static String lblBoundaryInfo0;
  public static String lblBoundaryInfo1;
  public static String lblBoundaryInfo2;
  public static String lblBoundaryInfo3;
  public static String lengthMessage;

  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, MessagesIP1.class);
  }

  /**
   * Private so the class is only used through its static fields.
   */
  private MessagesIP1() {}
}
