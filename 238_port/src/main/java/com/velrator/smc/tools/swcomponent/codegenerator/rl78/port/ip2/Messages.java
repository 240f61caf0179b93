/*
 * Supplies the translated UI strings for the port editor through Eclipse NLS. The static
 * initializer loads the properties bundle named by BUNDLE_NAME and fills each public static String
 * field whose name matches a key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Each key in this bundle must match one of the field names below exactly, or that field stays
	 * unset.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.messages"; //$NON-NLS-1$

	public static String PortChanComposite_ApplyAll;
	public static String Port_PortSelect;
	public static String Port_Disable;
	public static String Port_Unuse;
	public static String Port_In;
	public static String Port_Out;
	public static String Port_Pullup;
	public static String Port_TTLbuffer;
	public static String Port_InputBuffer;
	public static String Port_Schmitt1;
	public static String Port_Schmitt3;
	public static String Port_Ttl;
	public static String Port_NChan;
	public static String Port_Out1;
	public static String Port_SlowMode;
	public static String Port_PortModeSetting;
	public static String Port_ReadPmnValues;
	public static String Port_ReadDigitalOutputLevel;
	public static String PortWidthString;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
