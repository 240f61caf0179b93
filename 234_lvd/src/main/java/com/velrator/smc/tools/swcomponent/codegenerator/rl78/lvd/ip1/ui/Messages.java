/*
 * Externalized strings for the LVD panel. NLS.initializeMessages runs once when the class loads
 * and fills each public static String field from the bundle entry with the same name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.ui.messages"; //$NON-NLS-1$
	public static String LVDnComposite_0;
	public static String LVDnComposite_10;
	public static String LVDnComposite_19;
	public static String optionname2;
	public static String LVDnComposite_lblNote1;
	public static String LVDnComposite_lblNote2;
	public static String LVDnComposite_ErrorMessage;
	public static String LVDlbl_reset;
	public static String LVDlbl_interrupt;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so that no instance is made; the fields are used statically.
	 */
	private Messages() {
	}
}
