/*
 * Binds the public static String fields to the messages bundle through Eclipse NLS. The static
 * block calls NLS.initializeMessages, which fills each field whose name matches a key in the
 * bundle, so renaming a field requires renaming its key. The private constructor prevents
 * instantiation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip2;

import org.eclipse.osgi.util.NLS;

public class MessagesIP2 extends NLS {

	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip2.messages"; //$NON-NLS-1$
	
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
	
	static
	{
		NLS.initializeMessages(BUNDLE_NAME, MessagesIP2.class);
	}

	private MessagesIP2() {
		//nothing to do.
	}
	
}
