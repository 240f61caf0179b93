/*
 * Holds the localized UI strings for the UART settings panel as public static fields. Eclipse NLS
 * fills them in from the properties bundle named by BUNDLE_NAME, matching each field to the bundle
 * key with the same name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip2.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip2.ui.messages"; //$NON-NLS-1$
	
	public static String filterName;
	public static String filterItem1Name;
	public static String filterItem2Name;
	public static String filterItem3Name;
	public static String currentError;
	
	public static String baudrate;
	public static String callback;
	public static String transmitDataLevel;
	public static String receiveDataLevel;
	public static String direction;
	public static String receiveNoiseFilter;
	public static String interrupt;
	public static String length;
	public static String parity;
	public static String stopBitLength;
	
	public static String grpclk;
	public static String lblClkActual;
	
	public static String receivePriority;
	public static String priorityLow;
	public static String linClock;
	public static String clockPage;
	
	/**
	 * Runs once, when the class is first used, so every field is loaded before any widget reads
	 * its text from it.
	 */
	static
	{
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}	
}
