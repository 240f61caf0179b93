/*
 * Holds localized strings that Eclipse NLS loads from the "messages" bundle. The static
 * initializer fills each public static field from the bundle key of the same name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2a;

import org.eclipse.osgi.util.NLS;

public class U2AMessages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2a.messages"; //$NON-NLS-1$

	public static String textu2albltauj;
	public static String textu2albltaujtaujout;
	public static String textu2ataujselection;

	static {
		NLS.initializeMessages(BUNDLE_NAME, U2AMessages.class);
	}

	private U2AMessages() {
	}
}
