/*
 * Binds the localized UI strings for the ip1 port pages through Eclipse NLS, one string per public
 * static field.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the messages properties files that are looked up in this package.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.messages";
	public static String port_PortSelect;
	public static String port_Unuse;
	public static String port_In;
	public static String port_Out;
	public static String port_Out1;
	public static String port_Opendrain;
	public static String LowDriveStrength;
	public static String MidDriveStrength;
	

	public static String portChanComposite_lblConfigurationOfElectrical_text;
	public static String portChanComposite_0;
	public static String portChanComposite_1;
	public static String portChanComposite_2;
	public static String portChanComposite_6;
	public static String portChanComposite_7;
	public static String portChanComposite_ApplyAll;
	
	public static String portItemComposite_btnBidirectionalMode_text;

	static {
		// Runs once when the class loads and fills each public static String field from the key
		// with the same name.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
