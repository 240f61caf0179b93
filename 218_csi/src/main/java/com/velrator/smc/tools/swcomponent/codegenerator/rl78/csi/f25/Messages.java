/*
 * Holds localized strings for the F25 CSI code. The static initializer has NLS fill each public
 * static field from the messages bundle entry whose key equals the field name, so renaming a field
 * needs the same change in the bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f25;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f25.messages"; //$NON-NLS-1$

	public static String sameChannelConflict;
	public static String transmit;
	public static String receive;
	public static String grpI2SSetting;
	public static String lblI2SNote;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
