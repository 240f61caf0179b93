/*
 * Loads this page's localized strings from the messages bundle through NLS, which fills each
 * public static String field whose name matches a bundle key.
 */
package com.velrator.smc.tools.system.riscv.page.sap5;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.velrator.smc.tools.system.riscv.page.sap5.messages";

	private Messages() {
	}

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	public static String OcdGrpOperation;

	public static String OcdUnused;

	public static String OcdcJtag;
}
