/*
 * Text strings for the TBU editor. NLS fills each public static field at class load from the key
 * of the same name in the messages bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbu.ip1;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbu.ip1.messages"; //$NON-NLS-1$

	private Messages() {
		// Do nothing
	}

	public static String textgrpsetting;
	public static String textgrpch0setting;
	public static String textgrpch1setting;
	public static String textgrpch2setting;

	public static String issuemessage;
	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
