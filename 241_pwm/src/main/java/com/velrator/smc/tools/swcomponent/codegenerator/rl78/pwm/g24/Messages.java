/*
 * Holds the localized display strings for this package. The static initializer has Eclipse NLS
 * fill each public static String field from the bundle, using the value whose key matches the
 * field's name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	/**
	 * Base name of the properties bundle that NLS.initializeMessages loads.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.messages"; //$NON-NLS-1$

	public static String PWM3Name;

	public static String EXTPWMName;

	public static String KB3STANDALONECRName;

	public static String TKBPWMSimstartstopCRName;

	public static String PWMName;

	public static String PWM2Name;

	public static String KB3PWMName;

	public static String filterName;

	public static String ClockFrequency;

	public static String TimerRDClock;

	public static String Clock;
	
	public static String TKBPWMStandaloneTriggerName;
	
	public static String TKBPWMSimstartstopTriggerName;
	
	public static String TKBPWMSYNCHRONSTARTCLEARName;
	
	public static String TKBPWMPFCName;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor blocks instantiation, since the class is only used through its
	 * static fields.
	 */
	private Messages() {
	}
}
