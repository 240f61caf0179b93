/*
 * Holds the UART settings page's translatable strings. The Eclipse NLS class fills each public
 * static String field from the properties bundle named in BUNDLENAME, matching keys to field
 * names, when the class first loads.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.ui;

import org.eclipse.osgi.util.NLS;

public class Message extends NLS
{
	/**
	 * Fully qualified base name of the properties bundle. Keys in it must match the field names
	 * below for their values to be assigned.
	 */
	private static final String BUNDLENAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.ui.messages";//$NON-NLS-1$

	public static String grpDataLengthSettingText;
	public static String grpTransferDirectionSettingText;
	public static String grpParitySettingText;
	public static String grpStopBitLengthText;
	public static String grpReceiveDataNoiseText;
	public static String grpTransmitDataLevelText;
	public static String grpReceiveDataLevelText;
	public static String grpTransferRateSettingText;
	public static String grpInterruptSettingText;
	public static String grpCallbackFunctionSettingText;
	public static String lblCurrentErrorText;
	
	public static String filterName;
	public static String filterTrans;
	public static String filterRec;
	public static String filterTransRec;
	
	public static String sample4Text;
	public static String grpDriveStrengthSettingName;
	public static String lblDriveStrengthCaution;
	public static String lblDriveStrengthNotSupportPortGrp;
	
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLENAME, Message.class);
	}

	/**
	 * Private, so the class is used only through its static fields.
	 */
	private Message()
	{
	}
}
