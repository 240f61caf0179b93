/*
 * Holds the localized display strings for the ICU settings. NLS fills each public static String
 * field from the bundle, matching each field name to a key of the same name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.icu.messages";
	
	// Superior parameters
	public static String SwIntSetting;
	public static String SwInt;
	public static String SwInt2;
	public static String NmiSetting;	
	public static String Nmi;
	public static String IRQnSetting;
	public static String IRQn;
	// Sub parameters
	public static String DetectionType;
	public static String LowLevel;
	public static String RisingEdge;
	public static String FallingEdge;
	public static String BothEdges;
	public static String Priority;
	public static String Level0;
	public static String Level1;
	public static String Level2;
	public static String Level3;
	public static String Level4;
	public static String Level5;
	public static String Level6;
	public static String Level7;
	public static String Level8;
	public static String Level9;
	public static String Level10;
	public static String Level11;
	public static String Level12;
	public static String Level13;
	public static String Level14;
	public static String Level15;
	public static String DigitalFilter;
	public static String NoFilter;
	public static String PCLK;
	public static String PCLK32;
	public static String PCLK64;
	public static String PCLK8;
	public static String MHz;
	
	/**
	 * The class cannot be read before this runs, so every field is already filled when code first
	 * uses it.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	
	/**
	 * Messages has only static members, so the private constructor prevents anyone from creating
	 * an instance.
	 */
	private Messages()
	{
		// do nothing.
	}
}
