/*
 * Loads the component's localized UI strings. NLS.initializeMessages in the static block fills
 * each public static String field from the properties bundle named by BUNDLE_NAME, matching keys
 * to field names. A field and its key must therefore be renamed together.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.ip2;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * This is a base name resolved on the class path, so it points to a messages properties file
	 * in this package, plus its locale variants.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.ip2.messages"; //$NON-NLS-1$

	public static String grpClockMode;
	public static String grpAddress;
	public static String grpOperationMode;
	public static String grpInterrupt;
	public static String grpCallback;
	public static String grpclk;
	public static String lblClkActual;
	
	public static String IICAslaveLayout_grpWakeupSetting_text;
	public static String IICAslaveLayout_btnOff_text;
	public static String IICAslaveLayout_btnOn_text;
	public static String grpSingnalTime;
	public static String warning;
	public static String controlWidth;
	public static String inputMode;
	public static String item_inputIIC;
	public static String item_inputSMBUS;
	public static String text_InputNote;
	public static String text_Max;
	public static String TextItemFixed;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Only the static fields are used, so no instance is ever created.
	 */
	private Messages() {
	}
}
