/*
 * Loads localized editor strings through Eclipse NLS: when the class initializes, each public
 * static field is filled from the messages-bundle key of the same name, and the composites use
 * these fields for tab and group titles.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2.ui;

import org.eclipse.osgi.util.NLS;

public class MessagesIP2UI extends NLS {

	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2.ui.messages"; //$NON-NLS-1$

	// TabItem name
	public static String tbItemExternalInterrupt;
	public static String tbItemSoftwareInterrupt;

	// Group name
	public static String grpNMISetting;
	public static String grpIRQSetting;
	public static String grpSINTSetting;

	public static String grpIRQ2Setting;

	// Static initialization block.
	static {
		// initialize resource bundle
		initializeMessages(BUNDLE_NAME, MessagesIP2UI.class);
	}

	private MessagesIP2UI() {
		// Prevents instantiating.
	}
}
