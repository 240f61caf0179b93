/*
 * Supplies localized UI strings: the static block fills each public static String field from the
 * bundle entry whose key matches the field's name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip2.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip2.ui.messages"; //$NON-NLS-1$

	public static String OperationMode;

	public static String VoltageDetection;

	public static String Voltage;

	public static String optionname2;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
