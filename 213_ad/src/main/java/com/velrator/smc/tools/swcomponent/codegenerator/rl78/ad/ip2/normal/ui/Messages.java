/*
 * Holds the localized UI strings for the AD composite. The static block has NLS fill each public
 * static String field from the properties bundle named by BUNDLE_NAME, matching each field name to
 * a key, so renaming a field needs the same key in the bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.normal.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.normal.ui.messages"; //$NON-NLS-1$
	public static String ADComposite_12;
	public static String ADComposite_15;
	public static String ADComposite_21;
	public static String ADComposite_28;
	public static String ADComposite_34;
	public static String ADComposite_4;
	public static String ADComposite_41;
	public static String ADComposite_8;
	public static String ADComposite_9;
	public static String ADComposite_lblAnalogChannelSelection_text;
	public static String ADComposite_lblTriggerHintInfo;
	public static String ADComposite_lblActualConversionTime;
	public static String ADComposite_btnGenerateINTBetween_text;
	public static String staticItemname11;
	public static String ADComposite_lblFCLK_text;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is used only through its static fields.
	 */
	private Messages() {
	}
}
