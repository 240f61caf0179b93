package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip3.ui;

import org.eclipse.osgi.util.NLS;

/**
 * Holds localized strings for the A/D page: the static block has NLS fill each public static
 * String field from the bundle named by BUNDLE_NAME, matching keys to field names.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip3.ui.messages"; //$NON-NLS-1$
	public static String ADComposite_21;
	public static String ADComposite_28;
	public static String ADComposite_4;
	public static String ADComposite_41;
	public static String ADComposite_9;
	public static String ADComposite_note;
	public static String ADComposite_lblActualConversionTime;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class serves only as a holder of static fields.
	 */
	private Messages() {
	}
}
