/*
 * Localized strings for the rh850u2a clock screens. The static initializer has
 * NLS.initializeMessages fill each public static String field from the messages bundle in this
 * package, matching property keys to field names, so the fields are set before any caller reads
 * them.
 */
package com.velrator.smc.tools.clocks.rh850u2a;

import org.eclipse.osgi.util.NLS;

public class RH850U2AMessages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.clocks.rh850u2a.messages"; //$NON-NLS-1$
	public static String No_Shift;
	public static String Gear_Up;
	public static String Gear_Down;
	
	public static  String mainUseOptionByte;
	public static String hsUnstable;
	public static String source_Label;
	public static String freqency_Label;
	public static String stopMode_Label;
	public static  String divider;
	public static String clockString;
	
	public static String CLK_IOSC_Select_Signal;
	public static String CLK_RLIN_Source_Message;
	public static String CLKA_ADC_Source_Message;
	public static String CLKA_ADC_Source_MainOSC_Message;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, RH850U2AMessages.class);
	}

	/**
	 * Private because the class is used only through its static fields.
	 */
	private RH850U2AMessages() {
	}
}
