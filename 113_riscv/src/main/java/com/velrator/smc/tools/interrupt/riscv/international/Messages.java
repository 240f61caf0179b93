/*
 * Holds the localized user-interface strings of the RISC-V interrupt tool as public static fields.
 * When the class is initialized, the Eclipse NLS loader fills each field from the properties
 * bundle named by BUNDLE_NAME, picking the file that matches the current locale. Callers read the
 * fields directly.
 */
package com.velrator.smc.tools.interrupt.riscv.international;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * This is the dotted base name of the bundle. NLS resolves it to messages.properties and its
	 * locale variants in the same package, so it must change whenever that file is moved or
	 * renamed.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.interrupt.riscv.international.messages";//$NON-NLS-1$
	/**
	 * Each field name is also its lookup key. A field is filled only from a property of exactly
	 * the same name, so renaming a field means renaming its key in every translation file.
	 */
	public static String Interrupt_VectorNumber;
	public static String Interrupt_VectorAddress;
	public static String Interrupt_Interrupt;
	public static String Interrupt_Priority;
	public static String Interrupt_OsManagement;
	public static String Interrupt_Status;
	public static String Interrupt_Used;;
	public static String Interrupt_ISR;
	public static String Interrupt_TriggerDescription;
	/**
	 * There are sixteen level labels, Level0 through Level15, and each one is read from its own
	 * key.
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
	public static String InterruptPage_lblNote1;
	public static String InterruptPage_lblNote2;
	public static String InterruptPage_lblNote3;
	public static String InterruptPage_Periphrial;


	public static String InterruptPage_Message;
	public static String InterruptPage_Code_Generation;

	public static String Interrupt_Bank;
	public static String Interrupt_Remark;
	public static String Interrupt_BankConflict;

	public static String Interrupt_BankConflictMessage;
	public static String Interrupt_BankConflictDescription;
	public static String Interrupt_TableHeader;

	static {
		// This runs once, when the class is loaded, and sets the fields by reflection. A field
		// with no matching key gets NLS's missing-message text rather than staying null.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * These fields come after the static block but are still filled, because they have no
	 * initializers. Giving one an initializer would overwrite the loaded text, since initializers
	 * run in source order.
	 */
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
	public static String Interrupt_InterruptGroup;

	public static String InterruptMigration_Fails;
	public static String InterruptMigration_Succeed;
	public static String InterruptMigration_Option_NotExist;
	public static String Interrupt_BankNotSpecifiled;
	public static String Interrupt_NewInterrupt1;
	public static String Interrupt_NewInterrupt2;
	public static String Interrupt_NewInterrupt3;
	public static String Interrupt_DefaultSource;
	public static String GenerateBSPConfigCode_FileNotFound;
	public static String GenerateBSPConfigCode_IncFileNotFound;

	/**
	 * The constructor is private, so the class is never instantiated and is used only through its
	 * static fields.
	 */
	private Messages() {
	}
}
