/*
 * Loads localized text strings from the messages bundle into the public static fields through
 * Eclipse NLS.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2a;

import org.eclipse.osgi.util.NLS;

/**
 * U2A messages
 *
 *
 */

public class U2AMessages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2a.messages";//$NON-NLS-1$
	   public static String textu2ataujselection;
	   public static String textu2albltauj;
	   public static String textu2albltaujtaujout;

	   static
	 {
		// Fills each public static String field from the bundle key of the same name, so field
		// names must match the keys.
		NLS.initializeMessages(BUNDLE_NAME, U2AMessages.class);
	}

    private U2AMessages() {
	}
}
