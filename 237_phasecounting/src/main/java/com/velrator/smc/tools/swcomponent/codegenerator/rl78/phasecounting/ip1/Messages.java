package com.velrator.smc.tools.swcomponent.codegenerator.rl78.phasecounting.ip1;

import org.eclipse.osgi.util.NLS;

/**
 * Messages is the message of pages
 * 
 *
 */

public class Messages extends NLS {

	/**
	 * Base name of the messages properties file in this package. NLS looks it up from this string,
	 * so it must follow a package or file rename.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.phasecounting.ip1.messages"; //$NON-NLS-1$

	// ************************************************************************
	// TRG Page
	// ************************************************************************
	/**
	 * TRGCounterClearSetting is the Title of "General Settings" page
	 */
	public static String TRGCounterClearSetting;

	/**
	 * TRGCounterSetting is the Title of "TRG Counter Setting" page
	 */
	public static String TRGCounterSetting;

	/**
	 * CompareValueSetting is the Title of "Compare Value Setting" page
	 */
	public static String CompareValueSetting;

	/**
	 * InputSetting is the Title of "TRG IO Settings" page
	 */
	public static String InputSetting;

	/**
	 * TRGCLKAClearSetting is the Title of "TRGCLKA Input Noise Filter" page
	 */
	public static String TRGCLKAClearSetting;
	
	/**
	 * CountDirectionSetting is the Title of "Count Direction Setting" page
	 */
	public static String CountDirectionSetting;
	
	/**
	 * TRGPMCCounterSetting is the Title of "TRG-UnitName+PMC Setting" page
	 */
	public static String TRGPMCCounterSetting;

	/**
	 * ClockFrequency
	 */
	public static String ClockFrequency;
	
	
	/**
	 * InterruptSetting is the Title of "Interrupt Setting" page
	 */
	public static String InterruptSetting;
	
	/**
	 * TimerRGClock
	 */
	public static String TimerRGClock;
	
	/**
	 * Inputlevel
	 */
	public static String Inputlevel;
	
	/**
	 * clockPage
	 */
	public static String clockPage;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is only used through its static message fields, which NLS fills by
	 * field name in the static block. A field with no matching key receives NLS's missing-message
	 * text instead of a translation.
	 */
	private Messages() {
	}
}
