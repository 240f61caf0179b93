/*
 * Holds console message texts that the Eclipse NLS mechanism loads at class initialization,
 * filling each public static String field with the bundle entry of the same key.
 */
package com.velrator.smc.riscv.clocks.ui;

import org.eclipse.osgi.util.NLS;

/**
 * System messages in console view.
 *
 */
public class Messages  extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.riscv.clocks.ui.messages"; //$NON-NLS-1$

	public static String ICLKHocoLimitMessage;
	public static String ICLKMocoLimitMessage;
	public static String ICLKLocoLimitMessage;
	public static String PCLKBHocoLimitMessage;
	public static String PCLKBMocoLimitMessage;
	public static String PCLKBLocoLimitMessage;
	public static String TypeaPCLKBErrorMessage;
	public static String TypebPCLKBErrorMessage;
	public static String SsModeErrorMessage;
	public static String CLKOUTMocoLimitMessage;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}		

	/**
	 * The constructor is private because the class serves only as a static holder.
	 */
	private Messages() {
	}
}
