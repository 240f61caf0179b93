/*
 * Holds localized UI strings; the static block fills each public static field from the "messages"
 * bundle in this package, matching fields to keys by name, so renaming a field requires renaming
 * its bundle key too.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicaslave.ip1;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swc.cg.riscv.iic.iicaslave.ip1." + "messages"; //$NON-NLS-1$ //$NON-NLS-2$

	public static String grpClockMode;
	public static String grpAddress;
	public static String grpOperationMode;
	public static String grpInterrupt;
	public static String grpCallback;
	public static String grpclk;
	
	public static String lblClkActual;
	public static String IICAslaveLayout_grpWakeupSetting_text;

	public static String grpSingnalTime;
	public static String warning;
	public static String controlWidth;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
