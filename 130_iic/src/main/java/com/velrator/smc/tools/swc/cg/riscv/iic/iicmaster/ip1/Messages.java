/*
 * Loads the user-visible labels and the warning text from the messages bundle in this package into
 * the public static fields. Eclipse NLS fills them when the class initialises.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.ip1;

import org.eclipse.osgi.util.NLS;

/**
 * Each public String field must have a key with the same name in the bundle; NLS matches them by
 * field name.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.ip1.messages";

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
	
	/*Issue message*/
	public static String warning;
	public static String grpSingnalTime;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
