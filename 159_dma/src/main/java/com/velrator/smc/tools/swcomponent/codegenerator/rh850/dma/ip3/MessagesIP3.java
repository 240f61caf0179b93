/*
 * Holds localized UI strings through Eclipse NLS. The static initializer calls
 * NLS.initializeMessages, which fills each public static String field from the properties bundle
 * named by BUNDLE_NAME, matching keys to field names.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3;

import org.eclipse.osgi.util.NLS;

public class MessagesIP3 extends NLS
{
	/**
	 * Renaming a field requires renaming its key in this bundle too, or the field is left without
	 * its text.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3.messages";

	public static String dmaFilterOptName;

	public static String dmaFilterItemName;

	public static String dmacChannelTabName;

	public static String grpChainSettingName;

	public static String grpTransferModeSettingName;

	public static String grpTransferInfoSettingName;

	public static String grpReloadFunctionSettingName;

	public static String grpTriggerSourceSettingName;

	public static String grpInterruptSettingName;

	public static String lblPegMessage;

	public static String dmaChannelMasterSetting;

	public static String filterName;

	public static String filterItem1Name;

	public static String filterItem2Name;

	private MessagesIP3()
	{
	}

	static
	{
		NLS.initializeMessages(BUNDLE_NAME, MessagesIP3.class);
	}
}
