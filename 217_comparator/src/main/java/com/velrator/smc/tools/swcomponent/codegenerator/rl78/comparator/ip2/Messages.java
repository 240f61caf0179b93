/*
 * Holds the localized strings for the comparator settings page. The static block has NLS load them
 * from the package's messages bundle into the public static fields whose names match bundle keys.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip2;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip2.messages";
	/**
	 * COMPComposite also measures several of these strings to size its columns.
	 */
	public static String ReferenceHotTraclabel;
	public static String lblActualValue;
	public static String chkEnableDigital;
	public static String grpRefVoltSetting;
	public static String grpStopModeSetting;
	public static String grpDigitalFilterSetting;
	public static String grpOutputSetting;
	public static String grpPolarityOutputSetting;
	public static String grpInterruptSetting;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
