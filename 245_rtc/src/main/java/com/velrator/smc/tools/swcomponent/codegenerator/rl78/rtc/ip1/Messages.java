package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1;

import org.eclipse.osgi.util.NLS;

/**
 * <p>
 * This class is used to declare the const message in code resource file.
 * </p>
 */
public class Messages extends NLS {
	/**
	 * NLS fills each public static String field from the bundle key with the same name. Renaming a
	 * field means renaming its key too.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1.messages"; //$NON-NLS-1$

	/**
	 * Private because the class only holds static messages.
	 */
	private Messages() {
		// do nothing
	}

	// Constants define in property file messages.
	public static String Enable1HzOut;
	public static String ConstPeriodInt;
	public static String LowSpeedClock;
	public static String ClockSetting;
	public static String ClockFrequency;
	public static String RealTimeClockSetting;
	public static String AlmDectFuncSetting;
	public static String WeekDay;
	public static String HourMin;
	public static String IntSetting;
	public static String AlarmInterruptError;

	static {
		// Runs once, when the class is loaded.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
