package com.velrator.smc.tools.swcomponent.qe.problem;

import org.eclipse.osgi.util.NLS;

/**
 * The NLS message for com.velrator.smc.tools.swcomponent.qe.problem.
 * 
 *
 */
public class Messages extends NLS 
{
	/** the bundle name of the NLS.*/
	private static final String BUNDLE_NAME = 
		"com.velrator.smc.tools.swcomponent.qe.problem.messages"; //$NON-NLS-1$
	/**diff channel Conflict problem. */
	public static String DiffChannel_Conflict;
	/**peripheral binding Conflict problem. */
	public static String Configuration_PeripheralConflict;
	/**
	 * Each field name must match a key in the messages bundle. NLS assigns the values when this
	 * class initializes, and keys missing from the bundle get a placeholder text instead.
	 */
	public static String Configuration_PinConflict;
	public static String Configuration_PinConflict_1;
	public static String Configuration_InterruptConflict;
	public static String Configuration_InterruptConflict_1;
	public static String PinAllocate_Usedby;
	public static String Pin_Not_Allocate;
	public static String Interrupt_Not_Allocate;
	public static String SameChannel_Conflict;

	/**
	 * Runs once on first use of the class, before any field is read.
	 */
	static 
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Constructor for Messages.
	 */
	private Messages() 
	{ 	}
}
