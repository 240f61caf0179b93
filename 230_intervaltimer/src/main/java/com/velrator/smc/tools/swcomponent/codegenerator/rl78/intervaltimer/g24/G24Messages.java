/*
 * Localised UI strings loaded once, at class initialisation, from the messages bundle into public
 * static fields of the same names.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g24;

import org.eclipse.osgi.util.NLS;

public class G24Messages extends NLS {

  private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g24.messages";

  public static String fSXPClock;

  public static String ClockPage;

  
  static {
    NLS.initializeMessages(BUNDLE_NAME, G24Messages.class);
  }

  private G24Messages() {
  }
}
