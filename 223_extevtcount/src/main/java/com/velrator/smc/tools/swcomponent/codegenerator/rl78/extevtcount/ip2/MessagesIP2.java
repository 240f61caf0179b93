/*
 * Holds the localized UI strings for IP2; the static block has NLS fill each public static field
 * from the messages bundle by key, so renaming a field breaks its lookup.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip2;

import org.eclipse.osgi.util.NLS;

/**
 * <p>
 * This contains MessagesIP2. <br/>
 * </p>
 * 
 */
public class MessagesIP2 extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip2.messages";

	public static String grpPrescalerSetting;
	
	public static String grpModeSetting;
	
	public static String textgrpSource;
	
	public static String textgrpInputint;
	
	public static String grpInterruptSetting;
	
	public static String lblClockActualValue;
	
	public static String txtbtn16;
	
	public static String txtbtn8;
	
	public static String lblInSrcSetValue; 
	
	public static String lblInSrcSet;
	
	/**
	 * Shown as the error text when the ELC input is combined with a divided clock source.
	 */
	public static String Text_ELCError;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, MessagesIP2.class);
	}

	private MessagesIP2() {
	}
}
