/*
 * Localized UI strings for the INTP panels. When the class loads, the NLS static block fills each
 * public static field from the messages bundle by matching key name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip2.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip2.ui.messages"; 

	public static String grpINTPSetting;
	public static String chkINTPn;
	public static String lblValidEdge;
	public static String itemFalling;
	public static String lblPriority;

	static {
		// initialize resource bundle
		NLS.initializeMessages (BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
