package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2c;

import org.eclipse.osgi.util.NLS;

/**
 * U2C messages.
 */
public class U2CMessages extends NLS {
	/**
	 * Each public static String below must match a key in this bundle, because NLS fills those
	 * fields when the class is initialised.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2c.messages"; //$NON-NLS-1$

	/** The tauj selection text. */
	public static String textu2ctaujselection;

	/** The tauj output label text. */
	public static String textu2clbltaujtaujout;

	/** The tauj label text. */
	public static String textu2clbltauj;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, U2CMessages.class);
	}

	private U2CMessages() {
	}
}
