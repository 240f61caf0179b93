/*
 * Localized UI strings loaded through Eclipse NLS from the messages bundle in this package.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.messages"; //$NON-NLS-1$

	private Messages() {
	}

	public static String abstractGroupName;

	static {
		// Fills each public static String field from the bundle key of the same name when the
		// class loads.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
