/*
 * Loads the localized UI text for this package into its static fields through Eclipse NLS.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip1.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip1.ui.messages"; //$NON-NLS-1$

	/**
	 * Set from the bundle key that has the same name.
	 */
	public static String grpINTPSetting;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

}
