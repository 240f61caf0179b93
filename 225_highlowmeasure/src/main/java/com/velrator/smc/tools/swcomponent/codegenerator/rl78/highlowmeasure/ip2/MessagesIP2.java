package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip2;

import org.eclipse.osgi.util.NLS;

/**
 * IP2 Messages
 * 
 *
 */
public class MessagesIP2 extends NLS {
	
	/**
	 * Each public static String is filled from the bundle by field name, so renaming a field needs
	 * the matching key renamed.
	 */
	private MessagesIP2() {
	}
	
	/** TAU messages bundle name */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip2.messages"; //$NON-NLS-1$
	
	/** group label prescaler setting */
	public static String grpPrescalerSetting;
	
	/** group label input setting */
	public static String grpInputSetting;
	
	/** group label measure setting */
	public static String grpMeasureSetting;
	
	/** group label interrupt setting */
	public static String grpInterruptSetting;
	
	/** text to information message */
	public static String lblPromptInfo;
	
	/** text to RTC1HZ information message */
	public static String lblRtc1hzInfo;
	
	/** text to fixed information message */
	public static String lblTimnFixedInfo;
	
	/** text to fixed information message */
	public static String lblRtc1hzFixedInfo;
	
	/** option label measure level */
	public static String measureLevel;
	
	/** option label high level */
	public static String highLevel;
	
	/** option label noise filter */
	public static String noiseFilterTi03;
	
	/** option label noise filter */
	public static String noiseFilterRxD0;
	
	static {
		// Runs once, when the class is first loaded and before any field is read.
		NLS.initializeMessages(BUNDLE_NAME, MessagesIP2.class);
	}
}
