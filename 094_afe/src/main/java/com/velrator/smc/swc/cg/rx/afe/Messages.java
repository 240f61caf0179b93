/*
 * Holds the AFE editor's translatable texts. The static initializer has Eclipse NLS fill each
 * public static String field from the messages properties bundle, matching keys to field names, so
 * renaming a field also requires renaming its key in the bundle.
 */
package com.velrator.smc.swc.cg.rx.afe;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.swc.cg.rx.afe.messages"; //$NON-NLS-1$

	/*
	 *  Groups
	 */
	public static String grpAFEset;
	public static String grpBisOutSetting;
	public static String grpExtCurtSetting;
	public static String grpLowVolSetting;
	public static String grpLowSwtSetting;

	public static String grpNote;

	public static String lblPinNote;

	public static String tabAfe;

	public static String tabPin;

	public static String textLegend;

	public static String textInactive;

	public static String textConflict;

	public static String textWarning;

	public static String chkEnLVDET0;

	public static String noteAIN;


	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/*
	 *  Private Constructor
	 */
	private Messages() {
	}

}
