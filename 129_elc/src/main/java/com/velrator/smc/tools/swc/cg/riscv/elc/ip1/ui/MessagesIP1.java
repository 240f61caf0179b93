/*
 * Holds localized UI texts: NLS fills each public static String field from the named bundle by
 * matching field names, once, when the class is initialized.
 */
package com.velrator.smc.tools.swc.cg.riscv.elc.ip1.ui;

import org.eclipse.osgi.util.NLS;

public class MessagesIP1 extends NLS {
	/**
	 * Names the properties bundle whose keys must match the field names below.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swc.cg.riscv.elc.ip1.ui.messages"; //$NON-NLS-1$

	public static String firstColText;
	public static String secondColText;
	public static String cmbItemText;

	public static String lblEventSource;
	public static String lblResource;
	
	public static String grpOutputSetting;
	public static String grpInterruptsetting;
	public static String sameEventSourceConflict;
	public static String lblNote;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, MessagesIP1.class);
	}

	/**
	 * The private constructor prevents instances, since only the static fields are used.
	 */
	private MessagesIP1() {
	}
}
