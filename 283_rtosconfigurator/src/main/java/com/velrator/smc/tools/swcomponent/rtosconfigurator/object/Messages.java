/*
 * Loads localized UI strings through Eclipse NLS. The static block fills each public static String
 * field from the messages bundle, matching bundle keys to field names.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.object;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	// message constants file
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.rtosconfigurator.object.messages"; //$NON-NLS-1$

	/* Title */
	public static String title0;

	/* button titles */
	public static String btnAddTooltip;
	public static String btnDelTooltip;

	// initialize message constant
	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

}
