/*
 * Holds the GUI strings for this component as public static fields. The static block lets NLS fill
 * each field from the properties bundle at BUNDLE_NAME, whose keys must match the field names.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1;

import org.eclipse.osgi.util.NLS;

/**
* message for gui 
 *
 */
public class Message extends NLS
{
	private static final String BUNDLE_NAME =
			"com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1.messages";
	public static String textcount;	
	
	public static String textClockSrcGrp;
	
	public static String textClockActValue;
	
	public static String textCounterGrp;
	
	public static String textRegisterFuncGrp;
	
	public static String textInputSettingGrp;
	
	public static String textDigitalFilterGrp;
	
	public static String textInterruptGrp;
	
	public static String textSetELC;
	
	public static String trdClock;
	
	public static String clockPage;
		
	public static String textSamplingFreq;
	  
	public static String textLongest;
	static
	{
		NLS.initializeMessages(BUNDLE_NAME, Message.class);
	}

	/**
	 * Private so the class is never instantiated; only its static fields are used.
	 */
	private Message()
	{
	}
}
