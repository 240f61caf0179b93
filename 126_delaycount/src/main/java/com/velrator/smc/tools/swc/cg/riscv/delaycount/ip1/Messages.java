/*
 * Provides localized UI strings for the delay count settings page. The static block fills each
 * public static field from the messages bundle when the class loads, matching field names to
 * property keys.
 */
package com.velrator.smc.tools.swc.cg.riscv.delaycount.ip1;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String	BUNDLE_NAME	= "com.velrator.smc.tools.swc.cg.riscv.delaycount.ip1.messages"; //$NON-NLS-1$

	/* Delay count settings */
	public static String		textgrpPres;
	public static String		textgrpSource;
	public static String		textgrpOpMd;
	public static String		textgrpInputint;
	public static String		lblActualValue;
	public static String		textgrpInterrupt;
	public static String		textlblActual;
	public static String		txtbtn16;
	public static String		txtbtn8;
	public static String		textbtnTi;

	public static String		textcount;

	public static String		lblTiFixed;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, because only the static fields are used.
	 */
	private Messages() {
	}

}
