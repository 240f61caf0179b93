/*
 * Localized texts for the pin problems listed in EnumErrorType. Eclipse NLS fills each public
 * static String field from the bundle key of the same name when the class first loads, so the
 * field names must match the keys in the messages bundle exactly.
 */
package com.velrator.smc.issue;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.issue.messages"; //$NON-NLS-1$

	public static String Pins_MultiFunctions_Remark;
	public static String Pins_PAMissingPin_Remark;
	public static String Pins_AlternateSWPin_Remark;
	public static String Pins_SWMissingPin_Remark;
	public static String Pins_MismatchGroup_Remark;
	public static String Pins_BoardWarning_Remark;

	public static String Pins_MultiFunctions_DisplayName;
	public static String Pins_PAMissingPin_DisplayName;
	public static String Pins_AlternateSWPin_DisplayName;
	public static String Pins_SWMissingPin_DisplayName;
	public static String Pins_MismatchGroup_DisplayName;
	public static String Pins_BoardWarning_DisplayName;

	public static String Pins_MultiFunctions_Description;
	public static String Pins_PAMissingPin_Description;
	public static String Pins_AlternateSWPin_Description;
	public static String Pins_SWMissingPin_Description;
	public static String Pins_MismatchGroup_Description;
	public static String Pins_BoardWarning_Description;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private because the class only holds static fields.
	 */
	private Messages() {
	}
}
