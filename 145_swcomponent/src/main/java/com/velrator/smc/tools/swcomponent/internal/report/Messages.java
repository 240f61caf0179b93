/*
 * Holds localized report strings. The static block has NLS fill each public static String field
 * from the messages bundle by matching field names to keys.
 */
package com.velrator.smc.tools.swcomponent.internal.report;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.internal.report.messages"; //$NON-NLS-1$
	public static String ConfigurationReporter_UnknowComponent;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
