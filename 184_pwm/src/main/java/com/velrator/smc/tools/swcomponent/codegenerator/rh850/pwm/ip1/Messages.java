package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized strings, filled by NLS from the messages bundle of this package: each public static
 * String field is looked up by its exact name as a key.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.messages"; //$NON-NLS-1$

	public static String grpPwmSetting;
	public static String messagesSlave;
	public static String tabmaster;
	public static String textckSlave;
	public static String textgrpInterrupt;
	public static String textgrpMaster;
	public static String textgrpPres;
	public static String textgrpPwmMaster;
	public static String textgrpPwmSlave;
	public static String textgrpPwmSlaveSetting;
	public static String textlblActual;
	public static String textlblClockActual;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
