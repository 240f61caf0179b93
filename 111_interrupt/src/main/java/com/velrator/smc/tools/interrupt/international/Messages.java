/*
 * Holds the plug-in's translatable UI strings as public static fields filled by Eclipse NLS. On
 * first use of the class, the static block loads the bundle named by BUNDLE_NAME. It assigns each
 * value to the field whose name equals its key, so field names and bundle keys must stay
 * identical. InterruptConstants reads these fields in its own static arrays, which forces Messages
 * to initialize first.
 */
package com.velrator.smc.tools.interrupt.international;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Resolves to messages.properties in this package; NLS picks a locale-specific variant of that
	 * file for the current locale when one exists.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.interrupt.international.messages"; //$NON-NLS-1$
	/**
	 * This is the first of the table column titles that InterruptConstants builds. Interrupt,
	 * InterruptPage_Periphrial, Priority, Status, MultipleInterrupt and Fast follow it, in that
	 * order.
	 */
	public static String Interrupt_VectorNumber;
	public static String Interrupt_Interrupt;
	public static String Interrupt_Priority;
	public static String Interrupt_Fast;
	public static String Interrupt_Status;
	public static String Interrupt_Used;
	/**
	 * Level0 to Level15 go into the InterruptConstants priority list in this order, so each
	 * label's array index equals the priority number it names.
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
	public static String InterruptPage_btnUP;
	public static String InterruptPage_btnDOWN;
	public static String InterruptPage_lblNote1;
	public static String InterruptPage_lblNote2;
	public static String InterruptPage_lblNote3;
	public static String InterruptPage_Periphrial;
	public static String InterruptPage_Message;
	public static String InterruptPage_Code_Generation;
	public static String Interrupt_TableHeader;
	public static String Interrupt_MigrationStatus;
	public static String Interrupt_MigrationSummary;
	public static String Interrupt_MigrationOldAssignment;
	public static String Interrupt_MigrationNewAssignment;
	public static String Interrupt_MigrationOldStatus;
	public static String Interrupt_MigrationNewStatus;
	public static String Interrupt_StatusChanged;
	public static String Interrupt_AddedAssignment;
	public static String Interrupt_RemovedAssignment;
	public static String Interrupt_GroupChanged;
	public static String Interrupt_InterruptChanged;
	public static String Interrupt_InterruptNoChange;
	public static String Interrupt_InterruptUsed;
	public static String Interrupt_InterruptNotUse;
	public static String Interrupt_InterruptState;
	public static String Interrupt_InterruptPriority;
	public static String Interrupt_InterruptFast;
	public static String Interrupt_MultipleInterrupt;
	public static String Interrupt_MultipleInterruptNotUsed;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, so the class is used only through its static fields.
	 */
	private Messages() {
	}
}
