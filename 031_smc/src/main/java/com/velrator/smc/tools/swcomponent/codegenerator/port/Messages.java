/*
 * Holds the localized UI strings for the port settings. The NLS class fills each public static
 * String field from the key of the same name in the bundle named by BUNDLE_NAME.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.port.messages"; //$NON-NLS-1$

	public static String PortChanComposite_ApplyAll;

	public static String Port_CMOS;

	public static String Port_Highdrive;

	public static String Port_In;

	public static String Port_NChan;

	public static String Port_Out;

	public static String Port_Out1;

	public static String Port_PChan;

	public static String Port_Pullup;

	public static String Port_Unuse;

	public static String Port_PortSelect;

	public static String Port_NormalHighdrive;

	public static String Port_HighdriveOut;

	public static String Port_HighdriveInterface;

	public static String Port_LargeCurrent;

	public static String Port_HighdriveAll;

	public static String Port_NormalHighdriveAll;

	public static String Port_HighdriveInterfaceAll;

	public static String Port_Disable;
	
	public static String Port_HiZ;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is never instantiated; all access goes through the static fields.
	 */
	private Messages() {
	}
}
