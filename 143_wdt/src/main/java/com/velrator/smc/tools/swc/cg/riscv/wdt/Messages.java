/*
 * Holds the localized UI strings for the WDT settings page. Eclipse NLS fills each public static
 * String field when the class first loads, taking the value whose key equals the field name from
 * the messages properties bundle in this package.
 */
package com.velrator.smc.tools.swc.cg.riscv.wdt;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	/** The Constant BUNDLE_NAME. */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swc.cg.riscv.wdt.messages"; //$NON-NLS-1$

	public static String grpStartModeSetting;
	public static String registerStartMode;
	public static String autoStartMode;
	public static String grpPCLKBClockCycle;
	public static String clockDivisionRatio;
	public static String lblClockActualValue;
	public static String timeoutCycle;
	public static String cycles;
	public static String timeoutPeriod;
	public static String ms;
	public static String grpWindowPositionSetting;
	public static String startPosition;
	public static String endPosition;
	public static String percentage;
	public static String grpCountStopControlSetting;
	public static String enabled;
	public static String disabled;
	public static String grpResetInterruptRequest;
	public static String nonmaskableInterruptRequest;
	public static String interruptRequestOutput;
	public static String resetOutput;
	public static String priority;
	public static String pclkb8192;
	public static String errInvalidSetting;

	/**
	 * Instantiates a new messages.
	 */
	private Messages() {

	}

	static {
		// Runs once at class load, so every field is set before any caller reads it. Renaming a
		// field means renaming its key in the bundle as well.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
