/*
 * Exposes localized label texts as static fields that NLS fills from the named message bundle when
 * the class initializes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2c;

import org.eclipse.osgi.util.NLS;

public class U2CMessages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2c.messages"; //$NON-NLS-1$

	private U2CMessages() {}

	/**
	 * Each field name must match a key in the bundle.
	 */
	public static String textu2clbltauj;
	public static String textu2clbltaujtaujout;
	public static String textu2ctaujselection;

	

	static {
		NLS.initializeMessages(BUNDLE_NAME, U2CMessages.class);
	}
}
