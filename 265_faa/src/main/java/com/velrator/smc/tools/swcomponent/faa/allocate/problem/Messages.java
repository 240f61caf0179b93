/*
 * Holds the localized strings used by the problem descriptions in this package. When the class
 * loads, NLS.initializeMessages fills each public static field from the bundle entry whose key
 * matches the field name.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate.problem;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.faa.allocate.problem.messages"; //$NON-NLS-1$

	public static String DiffChannel_Conflict;

	public static String Configuration_PeripheralConflict;
	public static String Configuration_PinConflict;
	public static String Configuration_PinConflict_1;
	/**
	 * The _1 variants format one fragment per conflicting binding, which is appended after the
	 * base message.
	 */
	public static String Configuration_InterruptConflict;
	public static String Configuration_InterruptConflict_1;

	public static String PinAllocate_Usedby;
	public static String Pin_Not_Allocate;
	public static String Interrupt_Not_Allocate;

	public static String SameChannel_Conflict;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
