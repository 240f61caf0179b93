package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.u2c;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized strings, filled by NLS from the messages bundle of this package: each public static
 * String field is looked up by its exact name as a key.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.u2c.messages"; //$NON-NLS-1$

	public static String itemINTRSENT0RI;
	public static String itemPortRSENT0RX;
	public static String textgrpinput;
	public static String textlblActualinput;
	public static String textlblInputSource;
	public static String textlblInputSourceGrp1;
	public static String textlblInputSourceGrp2;
	public static String textlblInputSourceGrp3;
	public static String textlblInputSourceGrp4;
	public static String textlblInputSourceGrp5;
	public static String textlblInputType;
	public static String textu2clbltauj;
	public static String textu2clbltaujtaujout;
	public static String textu2ctaujselection;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
