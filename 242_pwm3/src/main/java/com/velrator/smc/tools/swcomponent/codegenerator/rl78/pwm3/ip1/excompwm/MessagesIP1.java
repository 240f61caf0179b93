/*
 * Holds this mode's localized strings as public static fields, which Eclipse NLS fills from the
 * messages bundle named by BUNDLE_NAME when the class is loaded.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.excompwm;

import org.eclipse.osgi.util.NLS;

public class MessagesIP1 extends NLS {
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.excompwm.messages"; //$NON-NLS-1$

    /**
     * NLS assigns values by field name, so each field needs a matching key in the bundle.
     */
    public static String ClockFrequency;

	public static String ActualValue;

	public static String GrpClockSetting;

	public static String GrpCounter;

	public static String GrpCmpOTSetting;

	public static String GrpPwmSetting;

	public static String GrpADTrigSetting;

	public static String GrpOutputSetting;

	public static String GrpCutoff;

	public static String GrpInterrupt;

	public static String grpSlowMode;

	public static String SlowModeWarning;

	public static String INTMessage;

	public static String setINT;

	public static String ELCMessage;

	public static String setELC;

	public static String OTDelay;

	public static String TimerRDClock;

	public static String Clock;

    public static String ePWMRangeIssue;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, MessagesIP1.class);
	}

	/**
	 * The private constructor means the class is used only through its static fields.
	 */
	private MessagesIP1() {
	}

}
