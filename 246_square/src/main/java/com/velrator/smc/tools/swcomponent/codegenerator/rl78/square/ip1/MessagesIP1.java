/*
 * Holds the localized UI strings for the TAU square-wave panels as Eclipse NLS fields. Each public
 * static String is filled from the messages bundle, using the entry whose key matches the field's
 * name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip1;

import org.eclipse.osgi.util.NLS;

/**
 * Messages for TAU(IP1)
 */
public class MessagesIP1 extends NLS
{
	/** Resource bundle. */
	private static final String BUNDLE_NAME =
			"com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip1.messages"; //codecondition_ignore_this_line

	/** grpPrescalerSetting. */
	public static String grpPrescalerSetting;

	/** grpModeSetting. */
	public static String grpModeSetting;

	/** grpSquareWidthSetting. */
	public static String grpSquareWidthSetting;

	/** grpOutputSetting. */
	public static String grpOutputSetting;

	/** grpInterruptSetting. */
	public static String grpInterruptSetting;

	/** lblClockActualValue. */
	public static String lblClockActualValue;

	/** lblActualValue. */
	public static String lblActualValue;

	/** unit. */
	public static String unit;

	/** OperationClock. */
	public static String operationClock;

	/** Lower 8 bits. */
	public static String lower8bits;

	/** FCLK15. */
	public static String fCLK15;

	// initialize resource bundle
	static
	{
		// This runs once, when the class first loads, so the fields are filled before any of them
		// is read. Renaming a field, such as fCLK15, without renaming its bundle key leaves that
		// field without its text.
		NLS.initializeMessages(BUNDLE_NAME, MessagesIP1.class);
	}

	/**
	 * Constructor.
	 *
	 */
	private MessagesIP1()
	{
	}
}
