/*
 * Loads localized strings from the messages bundle into the public static fields, matched by field
 * name, once when the class initializes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f25;

import org.eclipse.osgi.util.NLS;

public class F25Messages extends NLS{
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f25.messages";

	public static String           AVREFP_fixed;
	public static String           AVREFM_fixed;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, F25Messages.class);
	}
}
