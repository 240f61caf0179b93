/*
 * Holds the translated strings for the MMU preference page, with NLS filling each static field by
 * name from the messages bundle when the class loads.
 */
package com.velrator.smc.tools.mmu.prefs;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.velrator.smc.tools.mmu.prefs.messages"; //$NON-NLS-1$

	public static String mmuPageName;

	public static String mmuReserved;

	public static String mmuDevice;

	public static String mmuNormalCache;

	public static String mmuNormalNoncache;

	public static String mmuOrdered;

	public static String mmuAttributeColor;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

}
