/*
 * Holds the localized labels for the DA settings UI. When the class loads, NLS fills each public
 * static String field from the messages bundle, matching field names to keys.
 */
package com.velrator.smc.tools.swc.cg.riscv.da.ip1;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swc.cg.riscv.da.ip1.messages";
	
	public static String FormatSetting;
	public static String RightJustified;
	public static String LeftJustified;
	public static String ConValSetting;
	public static String ConVal;
	public static String AnaOutSetting;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	private Messages() {}
}
