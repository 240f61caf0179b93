/*
 * Holds localized status texts: the static initializer has NLS fill each public static String
 * field from the messages bundle entry with the same key.
 */
package com.velrator.smc.tools.swcomponent.qe.serialize;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.qe.serialize.messages"; //$NON-NLS-1$

	public static String ComponentNotSupportConfigurationSerializeTracker_1;

	public static String ConfigurationSerializeTracker_1;

	private Messages() {
	}

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
