/*
 * Holds the interrupt tool's user-facing texts as public static String fields. Eclipse NLS fills
 * them once, when the class loads, from the bundle named in BUNDLE_NAME. Each field's name is the
 * key looked up in the properties file, so renaming a field without renaming its key loses that
 * text. Callers read the fields directly. For texts with placeholders they pass them to the
 * inherited Messages.bind, as GroupInterruptItem does when it builds its problem messages.
 */
package com.velrator.smc.tools.interrupt.international;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Package-qualified base name of the properties files. NLS resolves it on the class path, so
	 * it must match where the messages properties files sit for any field to be filled.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.interrupt.international.messages"; //$NON-NLS-1$

	public static String Interrupt_VectorNumber;

	public static String Interrupt_ExceptionCode;

	public static String Interrupt_Interrupt;

	public static String Interrupt_Priority;

	public static String Interrupt_OsManagement;

	public static String Interrupt_Status;

	public static String Interrupt_Used;

	public static String Interrupt_ISR;

	public static String Interrupt_TriggerDescription;
	
	public static String Interrupt_InterruptHandlerName;
	
	public static String Interrupt_GenerateEntity; 
	
	public static String Interrupt_GenerateFunction; 
	
	/**
	 * Sixteen level labels, Level0 through Level15. GroupInterruptItem starts its priority at 15,
	 * the value the last label covers.
	 */
	public static String Interrupt_Level0;

	public static String Interrupt_Level1;

	public static String Interrupt_Level2;

	public static String Interrupt_Level3;

	public static String Interrupt_Level4;

	public static String Interrupt_Level5;

	public static String Interrupt_Level6;

	public static String Interrupt_Level7;

	public static String Interrupt_Level8;

	public static String Interrupt_Level9;

	public static String Interrupt_Level10;

	public static String Interrupt_Level11;

	public static String Interrupt_Level12;

	public static String Interrupt_Level13;

	public static String Interrupt_Level14;

	public static String Interrupt_Level15;

	public static String Interrupt_InterruptVectors;

	public static String Interrupt_InterruptUsedVectors;

	public static String Interrupt_ShowAll;

	public static String Interrupt_ShowUsed;

	public static String Interrupt_ReportMessage;

	public static String Interrupt_ReportMessage0;

	public static String Interrupt_ReportMessage1;

	public static String Interrupt_ReportMessage2;

	public static String Interrupt_FilterInterrupt;

	public static String Interrupt_InterruptSettings;

	public static String InterruptPage_InterruptVectors;

	public static String InterruptPage_PageDesc;

	public static String InterruptPage_PageName;

	public static String InterruptPage_Periphrial;

	public static String InterruptPage_Code_Generation;

	public static String Interrupt_TableHeader;

	public static String InterruptMigration_Status;

	public static String InterruptMigration_Summary;

	public static String InterruptMigration_OldAssignment;

	public static String InterruptMigration_NewAssignment;

	public static String InterruptMigration_OldStatus;

	public static String InterruptMigration_NewStatus;

	public static String Interrupt_InterruptChanged;

	public static String Interrupt_InterruptUsed;

	public static String Interrupt_InterruptNotUse;

	public static String Interrupt_InterruptState;

	public static String Interrupt_InterruptPriority;
	
	public static String InterruptMigration_Fails; 
	
	public static String InterruptMigration_Succeed; 
	
	public static String InterruptMigration_Option_NotExist; 
	
	public static String InterruptMigration_Used; 
	
	public static String InterruptMigration_NotUse; 
	
	public static String InterruptMigration_State; 
	
	public static String InterruptMigration_Priority; 
	
	public static String InterruptMigration_OSManagement; 
	
	public static String InterruptMigration_HandlerName; 
	
	public static String InterruptMigration_Assignment_Mismatch; 
	
	/**
	 * Bound in GroupInterruptItem.setInterruptErrorMessage with one argument, either this
	 * interrupt's id or the list of clashing ids, and followed by one of the five problem texts
	 * declared below it.
	 */
	public static String InterruptProblem_PleaseCheck; 
	
	public static String InterruptProblem_Empty; 
	
	public static String InterruptProblem_Number; 
	
	public static String InterruptProblem_Invalid; 
	
	/**
	 * Bound with two arguments: the interrupt id and the device universe value minus one.
	 */
	public static String InterruptProblem_eiintm; 
	
	public static String InterruptProblem_Duplicate; 
	
	
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private constructor: the class only carries static fields, so no instances are created
	 * outside it.
	 */
	private Messages() {
	}
}
