/*
 * Loads the localized UI texts for the IP1 D/A panel. NLS fills each public static String field
 * from the bundle entry with the same key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip1;

import org.eclipse.osgi.util.NLS;

public class Messages {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip1.messages"; //$NON-NLS-1$
	//UI Messages
	public static String OperMdSetting;
	public static String Normal;
	public static String Realtime;
	public static String ELCLwarning;
	public static String ConValSetting;
	public static String ConVal;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Only static fields are used, so the class is never instantiated.
	 */
	private Messages() {}

}
