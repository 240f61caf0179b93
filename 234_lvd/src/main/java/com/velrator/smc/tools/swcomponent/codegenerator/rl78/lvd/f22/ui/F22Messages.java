/*
 * Loads localized strings for the F22 LVD UI: the static block has NLS fill each public static
 * String field from the messages bundle, matching entries by field name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.f22.ui;

import org.eclipse.osgi.util.NLS;

public class F22Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.f22.ui.messages"; //$NON-NLS-1$
	
	public static String LVDnVddRangeErrorMessage;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, F22Messages.class);
	}

	private F22Messages() {
	}
}
