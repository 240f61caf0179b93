/*
 * Holds localized UI strings: when the class loads, NLS fills each public static String field from
 * the messages bundle, matching fields to keys by name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip3;

import org.eclipse.osgi.util.NLS;

@SuppressWarnings("nls")
public class Messages extends NLS
{
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip3.messages"; //$NON-NLS-1$

	public static String ReferenceHotTraclabel;

	public static String lblActualValue;

	public static String chkEnableDigital;

	public static String grpRefVoltSetting;

	public static String grpEdgeSetting;

	public static String grpDigitalFilterSetting;

	public static String grpOutputSetting;

	public static String grpInterruptSetting;

	public static String UseTimerOutput;

	public static String lblSetTO02;
	
	public static String ItemSampling8;

	public static String TimerClock;

	public static String ClockPage;

	/**
	 * This runs once, on class load; without it every field would keep its default null.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Only the static fields are used, so no instance is ever made.
	 */
	private Messages()
	{

	}
}
