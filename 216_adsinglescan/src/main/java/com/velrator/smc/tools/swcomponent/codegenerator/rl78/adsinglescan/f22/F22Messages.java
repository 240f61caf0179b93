/*
 * Holds localized strings that Eclipse NLS loads from the messages bundle in this package, filling
 * each public static field from the key of the same name when the class loads.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan.f22;

import org.eclipse.osgi.util.NLS;

public class F22Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan.f22.messages"; //$NON-NLS-1$
	
	public static String AVREFPfixed;
	public static String AVREFMfixed;
	public static String ANI29_VTSCAP;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, F22Messages.class);
	}
}
