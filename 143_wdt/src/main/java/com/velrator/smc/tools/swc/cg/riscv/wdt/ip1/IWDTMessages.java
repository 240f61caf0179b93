/*
 * Holds the localized strings for the IWDT IP1 tab and its clock error message. Eclipse NLS fills
 * each public static String field from the IWDTmessages properties bundle in this package,
 * matching keys to field names exactly, case included.
 */
package com.velrator.smc.tools.swc.cg.riscv.wdt.ip1;

import org.eclipse.osgi.util.NLS;

/**
 * The Class IWDTMessages.
 */
public class IWDTMessages extends NLS {

	/** The Constant BUNDLE_NAME. */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swc.cg.riscv.wdt.ip1.IWDTmessages"; //$NON-NLS-1$

	// For IP1 Tab
	
	public static String grpClockCycleSetting;
	/**
	 * The lbl and grp fields serve as label and group captions. A key added to the bundle is only
	 * reachable if a field with the identical name is declared here.
	 */
	public static String lblClockDivisionRatio;
	public static String lblClockActualValue;
	public static String lblTimeoutCycle;
	public static String lblTimeoutPeriod;
	public static String lblcycles;
	public static String lblms;
	
	public static String grpWindowPositionSetting;
	public static String lblStartPosition;
	public static String lblEndPosition;
	public static String lblPercentage;
	
	public static String grpCountStopControlSetting;
	public static String lblEn;
	public static String lblDis;
	
	public static String grpResetInterruptRequest;
	public static String lblNonmaskableInterruptRequest;
	
	public static String lblInterruptRequestOutput;
	public static String lblResetOutput;
	public static String lblPriority;
	
	// for Error
	public static String clockError;
	
	/**
	 * Instantiates a new messages.
	 */
	private IWDTMessages() {

	}

	/* (non-Javadoc)
	 * @see org.eclipse.osgi.util.NLS#initializeMessages(java.lang.String, java.lang.Class)
	 */
	static {
		// Runs once when the class loads, so every field is set before any caller reads it.
		NLS.initializeMessages(BUNDLE_NAME, IWDTMessages.class);
	}

}
