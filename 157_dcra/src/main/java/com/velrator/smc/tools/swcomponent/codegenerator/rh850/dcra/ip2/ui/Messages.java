/*
 * NLS.initializeMessages fills each public static String field, here grpControlSetting, from the
 * bundle entry of the same name when the class loads.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.ip2.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.ip2.ui.messages";
	public static String grpControlSetting;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

}
