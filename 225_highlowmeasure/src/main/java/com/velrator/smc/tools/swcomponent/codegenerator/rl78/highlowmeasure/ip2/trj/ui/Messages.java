/*
 * Loads the localized UI strings for the TRJ panel. At class load, NLS fills each public static
 * String field from the properties bundle named by BUNDLE_NAME, matching fields to keys by name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip2.trj.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip2.trj.ui.messages";
	
	public static String grpClockSourceSetting;
	public static String grpTimerValueSetting;
	public static String grpOutputSetting;
	public static String grpInterruptSetting;
	public static String lblClockActualValue;
	public static String lblSetELC;
	public static String lblSamplingFreqValue;
	public static String operationClock;
	public static String elc;
	
	public static String ClockPage;
	
	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	
	/**
	 * Private because only the static fields are used.
	 */
	private Messages() {
		
	}


}
