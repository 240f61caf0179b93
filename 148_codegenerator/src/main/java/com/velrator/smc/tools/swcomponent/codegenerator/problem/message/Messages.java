/*
 * Holds localized problem message texts as public static strings that the Eclipse NLS class fills
 * from a properties bundle when the class loads; callers read the fields directly.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.problem.message;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.problem.message.messages"; //$NON-NLS-1$
	
	/**
	 * Each field name must match a key in the bundle, because NLS assigns each text to the field
	 * with the same name.
	 */
	public static String DiffChannel_Conflict;
	
	public static String Configuration_PeripheralConflict;
	public static String Configuration_PinConflict;
	public static String Configuration_PinConflict_1;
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
