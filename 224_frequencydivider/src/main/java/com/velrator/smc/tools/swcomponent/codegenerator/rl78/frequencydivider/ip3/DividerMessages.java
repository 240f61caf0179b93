/*
 * Holds the divider's localized UI strings. When the class loads, NLS reads the named message
 * bundle and fills each public static String field from the key with the same name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip3;

import org.eclipse.osgi.util.NLS;

public class DividerMessages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip3.messages"; //$NON-NLS-1$

	public static String textgrpInterrupt;

	public static String textgrpPres;

	public static String textgrpdividsetting;

	public static String textgrpoutput;

	public static String textlblActualvalue;

	public static String textlblActual;

	public static String lblSet;

	public static String DividerComposite_grpInputSourceSetting_text;

	public static String textEdgeSelect;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, DividerMessages.class);
	}

	/**
	 * The private constructor keeps the class from being instantiated, because it is used only
	 * through its static fields.
	 */
	private DividerMessages() {
	}
}
