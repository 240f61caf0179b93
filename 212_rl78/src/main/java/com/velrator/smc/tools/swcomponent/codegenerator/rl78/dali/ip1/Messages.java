/*
 * Holds the localized UI strings for the DALI pages as public static fields: group titles, labels,
 * filter names and some width values. When the class loads, the static block has NLS read the
 * properties bundle named by BUNDLE_NAME and assign each field the value whose key equals the
 * field's name, so renaming a field also requires renaming its key in the bundle. Callers such as
 * TransferFilter read the fields directly, and no instance is ever created.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.ip1;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.ip1.messages"; //$NON-NLS-1$

	
	public static String grpclk;


	public static String lblClkActual;
	public static String grpTxDataLengthSetting;
	public static String grpTransferRateSetting;
	public static String actual;
	
	public static String grpDALITxD0OutputSetting;
	public static String grpDALIRxD0InputSetting;
	public static String grpBitTimeViolationSetting;
	public static String grpCollisionDetectModeSetting;
	public static String grpInterruptSetting;
	public static String callback;


	public static String firstColWidth;
	public static String comboItemWidth;
	public static String secondcomboItemWidth;
	public static String secondColWidth;
	public static String xxxusWidth;
	

	public static String filterName;
	public static String filterItem1Name;
	public static String filterItem2Name;
	public static String filterItem3Name;
	
	public static String fSUB;
	public static String fCLK;

	
	public static String Clockpage;

	public static String DaliDeviceComposite_comBitTimeViolation_text;
	public static String DaliDeviceComposite_lblxxx_text;
	public static String DaliDeviceComposite_lblUs_text;


	public static String fclkdaliissue;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
