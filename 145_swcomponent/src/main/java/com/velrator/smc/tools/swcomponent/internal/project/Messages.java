/*
 * Loads this package's localized strings from the messages bundle into the static fields when the
 * class is first used.
 */
package com.velrator.smc.tools.swcomponent.internal.project;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.internal.project.messages";//$NON-NLS-1$

	/**
	 * NLS fills each field from the bundle key of the same name; these label the deserialization
	 * report.
	 */
	public static String SWCUtility_1;
	public static String SWCUtility_2;
	public static String SWCUtility_3;
	public static String SWCUtility_4;
	public static String SWCUtility_5;
	public static String SWCUtility_6;
	public static String SWCUtility_7;
	public static String SWCUtility_8;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
