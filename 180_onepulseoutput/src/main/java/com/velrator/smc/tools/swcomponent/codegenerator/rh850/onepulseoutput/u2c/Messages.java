/*
 * Holds localized UI strings as public static fields, which Eclipse NLS fills from the package's
 * messages bundle when the class loads. Each field name must match a key in that bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2c;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2c.messages";

	public static String textgrpinput;

	public static String textlblInputType;
	public static String textlblInputSource;

	public static String itemPortRSENT0RX;

	public static String itemINTRSENT0RI;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
