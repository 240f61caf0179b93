/*
 * Holds the localized problem and direction texts; NLS fills each public static field from the
 * bundle entry of the same name when the class loads.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.sap5;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.sap5.messages";

	/*Problem message*/
	public static String sameChannelConflict;
	public static String transmit;
	public static String receive;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
