package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip1;

import org.eclipse.osgi.util.NLS;

/**
 * This class provides static access to I18N string values.
 * 
 */
public class Messages extends NLS {

	/**
	 * Bundle name.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip1.messages"; //$NON-NLS-1$

	/**
	 * Group label name for Group "Preset".
	 */
	public static String textgrpPres;

	/**
	 * Group label name for Group "Source".
	 */
	public static String textgrpSource;
	
	/**
	 * Group label name for Group "Op Mode".
	 */
	public static String textgrpOpMd;
	
	/**
	 * Group label name for Group "Input internal".
	 */
	public static String textgrpInputint;
	
	/**
	 * Group label name for Group "Actual".
	 */
	public static String lblActualValue;

	/**
	 * Group label name for Group "Interrupt".
	 */
	public static String textgrpInterrupt;
	/**
	 * Text label name for Text "Actual".
	 */
	public static String textlblActual ;
	
	/**
	 * 16bit for Radio Button "16bit".
	 */
	public static String txtbtn16;

	/**
	 * 8bit for Radio Button "8bit".
	 */	
	public static String txtbtn8;

	/**
	 * Ti for Radio Button "Ti".
	 */	
	public static String textbtnTi;

	/**
	 * SetTI for Link "Setti".
	 */	
	public static String lblSet;
	
	/**
	 * SetELC for Link "SetELC".
	 */	
	public static String lblSetELC;
	
	/**
	 * Count for count mode only label "Count".
	 */	
	public static String textcount;
	
	/**
	 * Error message for the type of ELC.
	 */	
	public static String Text_ELCError;

	/**
	 * Text label displayed when there is only one possible value : ELC.
	 */	
	public static String lblElcFixed;
	/**
	 * Text label displayed when there is only one possible value : TI.
	 */	
	public static String lblTiFixed;
	
	 
	/**
	 * Constructor.
	 */
	private Messages() {
		// do not instantiate
	}

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
