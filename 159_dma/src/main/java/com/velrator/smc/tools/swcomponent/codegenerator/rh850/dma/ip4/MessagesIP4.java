/*
 * Holds the localised section and group titles for the IP4 DMAC settings. The static block has
 * Eclipse NLS load the messages bundle and assign each entry to the public static field of the
 * same name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip4;

import org.eclipse.osgi.util.NLS;

public class MessagesIP4 extends NLS{
	
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip4.messages"; //$NON-NLS-1$
	/**Basic setting*/
	public static String basicSetting;

	/**Advanced Setting*/
	public static String advancedSetting;
	
	//Group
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

	

	
	/**
	 * Only the static fields are used, so no instance is made.
	 */
	private MessagesIP4(){
		//not used
	} 
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, MessagesIP4.class);
	}

}
