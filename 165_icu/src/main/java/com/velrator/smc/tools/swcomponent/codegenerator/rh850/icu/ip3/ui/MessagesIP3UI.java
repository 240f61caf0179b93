/*
 * Holds the localized UI strings; NLS fills each public static field from the bundle key of the
 * same name when the class is loaded.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip3.ui;

import org.eclipse.osgi.util.NLS;

public class MessagesIP3UI extends NLS {

	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip3.ui.messages"; //$NON-NLS-1$
	public static String tbItemExternalInterrupt;
	public static String tbItemSoftwareInterrupt;
	public static String grpINTPSetting;
	public static String grpSINTSetting;
	public static String lblDetectType;
	public static String chkEnableDigitalNoise;
	public static String itemSamplingClockSupply16;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, MessagesIP3UI.class);
	}

	/**
	 * Private so the holder is never instantiated.
	 */
	private MessagesIP3UI() {
	}
}
