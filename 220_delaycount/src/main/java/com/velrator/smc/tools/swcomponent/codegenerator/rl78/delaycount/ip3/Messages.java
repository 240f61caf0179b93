/*
 * Holds the UI text strings for the delay-count editor. The static block fills each public field
 * from the messages resource bundle through NLS when the class is first loaded.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip3;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip3.messages"; //$NON-NLS-1$

	public static String textgrpPres;
	public static String textgrpSource;
	public static String textgrpOpMd;
	public static String textgrpInputint;
	public static String lblActualValue;
	public static String textgrpInterrupt;
	public static String textlblActual;
	public static String txtbtn16;
	public static String txtbtn8;
	public static String textbtnTi;
	public static String lblSet;
	public static String textcount;
	public static String textELCError;

	

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The constructor is private, so the class is used only through its static fields.
	 */
	private Messages() {
	}
}
