/*
 * Holds localized UI labels for the IP5 DMAC panels. When the class is first loaded, Eclipse NLS
 * fills each public static String field from the properties bundle named by BUNDLE_NAME, matching
 * each field name to a key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip5;

import org.eclipse.osgi.util.NLS;

/**
 * IP5 message.
 */
public class MessagesIP5 extends NLS {
	/**
	 * Dotted bundle base name that NLS resolves to a messages properties file in this package;
	 * renaming a field also requires renaming its key there.
	 */
	private static final String BUNDLE_NAME 
		= "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip5.messages"; 
	
	public static String basicSetting;
	public static String advancedSetting;
	
	public static String grpGeneralSetting;
	
	public static String grpTransferModeSetting;
	
	public static String grpTransferDataInfoSetting;
	
	public static String grpTransferRequestSourceSetting;
	
	public static String grpAdvancedTransferModeSetting;
	public static String grpGeneralInterruptSetting;
	public static String grpInterruptSetting;
	
	public static String grpPreLoadSetting;
	
	public static String grpGatherScatterSetting;
	
	public static String grpDescriptorSetting;
	public static String grpDescriptorRegisterSetting;
	
	public static String lblPegMessage;
	public static String lblWriteTransferDataMessage;
	public static String lblReadTransferDataMessage;
	
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, MessagesIP5.class);
	}

	/**
	 * Private, so the class is used only through its static fields.
	 */
	private MessagesIP5() {
	}
}
