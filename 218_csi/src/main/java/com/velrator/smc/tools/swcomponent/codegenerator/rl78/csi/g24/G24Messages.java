/*
 * Holds localized strings for the g24 CSI code; NLS.initializeMessages fills each public static
 * field from the bundle key of the same name when the class loads.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g24;

import org.eclipse.osgi.util.NLS;

public class G24Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g24.messages"; //$NON-NLS-1$
	public static String sameChannelConflict;
	public static String transmit;
	public static String receive;
	public static String grpSSIPinUseSetting;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, G24Messages.class);
	}

	private G24Messages() {
	}
}
