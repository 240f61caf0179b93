/*
 * Loads the localized strings for the OSTM panels. The static initializer calls
 * NLS.initializeMessages, which fills each public static String field from the messages bundle
 * entry with the same name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.ip2.ui;

import org.eclipse.osgi.util.NLS;

public class MessagesIP2UI extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.ip2.ui.messages"; //$NON-NLS-1$

	private MessagesIP2UI() {
	}

    public static String grpOstmnClockSetting;
    public static String grpModeSetting;
    public static String grpOstmnOutputSetting;
    public static String lblSignalECMTxt;
    public static String grpInterruptSetting;
    public static String lblActualValue;
    public static String interruptEnableC1M;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, MessagesIP2UI.class);
	}
}
