package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized strings, filled by NLS from the messages bundle of this package: each public static
 * String field is looked up by its exact name as a key.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.messages"; //$NON-NLS-1$

	public static String actualValue;
	public static String clockSetting;
	public static String inputSetting;
	public static String interruptSetting;
	public static String itemINTRSENT0RI;
	public static String itemPortRSENT0RX;
	public static String lengthMessage;
	public static String OiofwidthComposite_lblTaujInputHint_text;
	public static String oiofwidthSetting;
	public static String rtcouthint;
	public static String textlblInputSource;
	public static String textNoiseFilter;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
