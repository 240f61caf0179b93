/*
 * Loads localized UI text: Eclipse NLS fills each public static String field, here intSelectTxt,
 * from the entry with the same key in the messages bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.c1m.ui;

import org.eclipse.osgi.util.NLS;

public class MessagesC1MUI extends NLS {
	
	private static final String BUNDLE_NAME = 
	"com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.c1m.ui.messages"; //$NON-NLS-1$
	public static String intSelectTxt;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, MessagesC1MUI.class); 
	}

	private MessagesC1MUI() {}
}
