package com.velrator.smc.tools.system.rl78;

import org.eclipse.osgi.util.NLS;

/**
 * NLS fills each public static String field from the entry of the same key in messages.properties
 * of this package.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.system.rl78.messages"; //$NON-NLS-1$

	public static String Page_PageName;
	public static String Page_PageDescription;
	public static String ResetToDefault;
	public static String Code_Generation;
	public static String OptionName;
	public static String OptionValue;
	public static String ErrorInformation;
	public static String OutputInformation;
	public static String Error16byteInformation;
	public static String Output16byteInformation;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
