package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ip1.ui;

import org.eclipse.osgi.util.NLS;

/**
 * NLS fills each public static String field from the bundle key of the same name, so field names
 * must match the keys. firstColText and cmbItemText are only measured for widths.
 */
public class MessagesIP1 extends NLS {
      
  private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ip1.ui.messages"; //$NON-NLS-1$
  
  /* Item Enable Checkbutton Length */
  public static String firstColText;
  /* Item input Combobox Length */
  public static String cmbItemText;
  

  public static String lblEventSource;
  public static String grpOutputSetting;
  public static String sameEventSourceConflict;
  
  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, MessagesIP1.class);
  }

  private MessagesIP1() {
    // do nothing
  }

}
