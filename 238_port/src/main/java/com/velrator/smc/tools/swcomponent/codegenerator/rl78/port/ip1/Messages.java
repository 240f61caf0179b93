/*
 * Externalizes the port pages' user-facing strings through Eclipse NLS, which fills each public
 * static String field from the messages bundle entry whose key matches the field name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1;

import org.eclipse.osgi.util.NLS;

/*******************************************************************************
 * This class is to externalize Strings.
 ******************************************************************************/
public class Messages extends NLS
{
	// Externalize the string
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.messages";
	
	/**
	 * A new string needs both a field here and an entry with the same key in the bundle, because
	 * NLS pairs them by name.
	 */
	public static String PortChanComposite_ApplyAll;
	public static String Port_PortSelect;
	public static String Port_Disable;
	public static String Port_Unuse;
	public static String Port_In;
	public static String Port_Out;
	public static String Port_Pullup;
	public static String Port_TTLbuffer;
	public static String Port_InputBuffer;
	public static String Port_NChan;
	public static String Port_Out1;

	public static String Port_OutputCurrent;
	public static String Port_OutputCurrent_Hiz;
	public static String Port_OutputCurrent_2mA;
	public static String Port_OutputCurrent_5mA;
	public static String Port_OutputCurrent_10mA;
	public static String Port_OutputCurrent_15mA;
	
	public static String Port_OutputMaxCurrent;
	public static String Port_OutputMaxCurrent_20mA;
	public static String Port_OutputMaxCurrent_40mA;

	public static String Port_PortModeSetting;	
	public static String Port_ReadPmnValues;
	public static String Port_ReadDigitalOutputLevel;
	public static String Port_InputBufferInfo;
	public static String PortWidthString;
	public static String SameChannel_Conflict;
	
	public static String Port_OutputELCL;
	
	
	/**
	 * Runs once when the class loads, so the fields are filled before any caller can read them.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, because callers only read the static fields.
	 */
	private Messages() {}
	
}
