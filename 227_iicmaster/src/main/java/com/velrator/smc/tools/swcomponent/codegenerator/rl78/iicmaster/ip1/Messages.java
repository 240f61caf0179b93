/*
 * Supplies localized UI strings through the Eclipse NLS mechanism: when the class loads, the
 * static block fills each public static String field from the messages bundle, matching each field
 * name to a key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME =
			"com.velrator.smc.tools.swcomponent" +
			".codegenerator.rl78.iicmaster.ip1.messages"; //$NON-NLS-1$

	public static String grpClockMode;
	public static String grpAddress;

	public static String grpOperationMode;
	public static String grpInterrupt;
	public static String grpCallback;
	public static String grpCallbackEnhanced;
	
	public static String lblActualValue;

	public static String grpTransfer;
	public static String grpclk;
	public static String lblClkActual;
	
	public static String controlWidth;
	public static String warning;
	public static String grpSingnalTime;	

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME,
				Messages.class);

	}

	/**
	 * Private because the class only holds static fields.
	 */
	private Messages() {
	}
}
