/*
 * Binds each public static string field to the same-named key in the messages bundle, loaded once
 * by the static initializer.
 */
package com.velrator.smc.tools.swcomponent;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.messages"; //$NON-NLS-1$

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

	public static String FileSource_GeneratingComponentCode;

}
