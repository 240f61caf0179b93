/*
 * Eclipse NLS loads the localized UI text into the public static fields. Each field is filled from
 * the bundle key that matches its name. The static block runs on first use of the class, before
 * any field is read.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip3;

import org.eclipse.osgi.util.NLS;

/**
 * Messages control class of IP3 factor
 */
public class MessagesIP3 extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip3.messages"; //$NON-NLS-1$

	public static String grpPrescalerSetting;
	public static String grpModeSetting;
	public static String grpSquareWidthSetting;
	public static String grpOutputSetting;
	public static String grpInterruptSetting;
	public static String lblClockActualValue;
	public static String lblActualValue;
	public static String lblOutputDis;
	public static String chkOutputDis;
	public static String unit;
	public static String operationClock;
	public static String level3;
	public static String fCLK15;
	
	/**
	 * Set resource messages information by using string constant
	 */
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, MessagesIP3.class);
	}

	
	/**
	 * The class is only used through its static fields, so it has no instances.
	 */
	private MessagesIP3() {
	}
}
