/*
 * Loads localized message strings for the F22 IIC master from the messages bundle in this package
 * through Eclipse NLS.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f22;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f22.messages"; //$NON-NLS-1$
	/**
	 * NLS fills each public static String field from the bundle key that has the same name.
	 */
	public static String sameChannelConflict;
	
	public static String transmit;
	public static String receive;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {}
}
