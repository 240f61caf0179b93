/*
 * Holds the localized strings of the interrupt settings tool as public static fields, which the
 * static block fills from a resource bundle when the class is first loaded. Each field is looked
 * up by its exact name as a key, so renaming a field without renaming its bundle key leaves that
 * text unresolved. Other classes, such as InterruptConstants, read the fields directly instead of
 * calling a lookup method.
 */
package com.velrator.smc.tools.interrupt.rl78.international;

import org.eclipse.osgi.util.NLS;

/**
 * Extends NLS so that NLS.initializeMessages can assign the fields reflectively. The private
 * constructor keeps the class from being instantiated.
 */
public class Messages extends NLS {
    /**
     * Dotted base name of the properties bundle. NLS picks the locale-specific variant from it.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.interrupt.rl78.international.messages"; //$NON-NLS-1$

    /**
     * InterruptConstants reads this field to build its column header array, together with the
     * trigger description, priority, status, bank and remark fields and InterruptPage_Periphrial,
     * in the order of the table columns.
     */
    public static String Interrupt_VectorNumber;

    public static String Interrupt_VectorAddress;

    public static String Interrupt_Interrupt;

    public static String Interrupt_Priority;

    public static String Interrupt_OsManagement;

    public static String Interrupt_Status;

    public static String Interrupt_Used;

    public static String Interrupt_ISR;

    public static String Interrupt_TriggerDescription;

    /**
     * Of the sixteen level strings, InterruptConstants puts only Level0, Level1, Level2 and
     * Level15 into its priority list, in that order, so index 3 of that list shows Level15.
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

    public static String InterruptMigration_Fails;

    public static String InterruptMigration_Succeed;

    public static String InterruptMigration_Option_NotExist;

    /**
     * Used as the first entry of the bank list in InterruptConstants, ahead of the literals "1" to
     * "3", so bank index 0 shows this text.
     */
    public static String Interrupt_BankNotSpecifiled;

    public static String Interrupt_NewInterrupt1;

    public static String Interrupt_NewInterrupt2;

    public static String Interrupt_NewInterrupt3;

    static {
        // initialize resource bundle
        // each rmGroup name is a property of messages.properties file
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * private constructor.
     */
    private Messages() {
    }

}
