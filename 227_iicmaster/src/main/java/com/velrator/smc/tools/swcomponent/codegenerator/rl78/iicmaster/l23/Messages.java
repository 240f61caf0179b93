/*
 * Holds the localized UI strings for the L23 IIC master. The static block fills each public field,
 * by its name, from the messages bundle when the class loads.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.l23;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.l23.messages"; //$NON-NLS-1$

	public static String sameChannelConflict;
	
	public static String transmit;
	
	public static String receive;
	
	public static String grpOutputSetting;
	
	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
