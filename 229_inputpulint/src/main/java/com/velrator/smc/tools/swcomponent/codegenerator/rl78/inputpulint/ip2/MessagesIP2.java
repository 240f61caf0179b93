/*
 * Exposes localized strings from the messages bundle as static fields, which NLS fills by field
 * name when the class loads.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2;

import org.eclipse.osgi.util.NLS;

public class MessagesIP2 extends NLS
{
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2.messages";
	public static String grpPrescalerSetting;
	public static String textgrpSource;
	public static String textbtnTi;
	public static String grpMeasureSetting;
	public static String grpInterruptSetting;
	static {
		// Fields declared after this block are still filled, because NLS assigns every matching
		// static field by reflection and those fields have no initializers to reset them.
		NLS.initializeMessages(BUNDLE_NAME, MessagesIP2.class);
	}
	
	public static String lblPromptInfo;
	public static String lblSet;
	public static String textELCError;
	public static String lengthStr;
	public static String textfSUBfILError;
	public static String operationClockStr;
	private MessagesIP2()
	{
		// not use
	}
}
