/*
 * Exposes the DSMIF editor's localized label strings as public static fields, which the static
 * initializer fills through NLS from the messages bundle, matching each field to the bundle key of
 * the same name.
 */
package com.velrator.smc.tools.swcomponent.cg.dsmif;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.cg.dsmif.messages"; //$NON-NLS-1$

	public static String DSMIF_ChannelSetting;
	public static String DSMIF_CLKSetting;	
	public static String DSMIF_CMSetting;
	public static String DSMIF_CurEnable;
	public static String DSMIF_IntSetting;
	public static String DSMIF_OCDI;
	public static String DSMIF_OCSetting;
	public static String DSMIF_SCSetting;
	public static String DSMIF_SESetting;
	public static String DSMIF_MasterMode;
	public static String DSMIF_SlaveMode;
	public static String DSMIF_WorkMode;
	
	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
		}
	private Messages() {}
	
}
