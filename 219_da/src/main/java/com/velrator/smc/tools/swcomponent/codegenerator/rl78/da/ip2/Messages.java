/*
 * Loads the localized UI texts for the IP2 D/A panel. It adds analog-output keys to the IP1 set,
 * and each public static field is filled by NLS from the bundle key of the same name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip2;

import org.eclipse.osgi.util.NLS;

public class Messages {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip2.messages"; //$NON-NLS-1$
	//UI Messages
	public static String OperMdSetting;
	public static String Normal;
	public static String Realtime;
	public static String ELCLwarning;
	public static String ConValSetting;
	public static String ConVal;
	public static String AnaOutSetting;
	public static String AnaOutDisable;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Only static fields are used, so the class is never instantiated.
	 */
	private Messages() {}

}
