/*
 * Holds the divider UI's localized strings as public static fields. NLS fills them once, in the
 * static block, from the bundle named by BUNDLE_NAME, matching each field to the bundle key of the
 * same name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip2;

import org.eclipse.osgi.util.NLS;

/**
 * Message class
 */
public class DividerMessages extends NLS
{
	/**
	 * Base name of the properties bundle; NLS also looks up locale variants of it.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip2.messages"; //$NON-NLS-1$

	public static String textgrpInterrupt;
	public static String textgrpPres;
	public static String textgrpdividsetting;
	public static String textgrpoutput;
	
	public static String textlblActualvalue;
	public static String textlblActual;
	
	public static String noiseFilterTi03;
	public static String noiseFilterTi03For32pin;

	public static String lblSlwMdPin;
	
	public static String DividerComposite_grpInputSourceSetting_text;
	
	public static String tinmFixed;
	public static String ti03Fixed;
	public static String textEdgeSelect;
	public static String textfSLfILError;
	
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, DividerMessages.class);
	}

	// ------------------------------------------------------------------------

	/**
	 * Dummy constructor hide public constructor
	 */
	private DividerMessages()
	{
	}

	// ------------------------------------------------------------------------

}
