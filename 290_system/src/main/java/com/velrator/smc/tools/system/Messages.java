/*
 * Holds the localized text for the system tool's page, core-selection group, per-core checkboxes
 * and migration report. Each public static String field is filled when the class loads, from the
 * properties bundle entry with the same name as the field.
 */
package com.velrator.smc.tools.system;

import org.eclipse.osgi.util.NLS;

/**
 * MultiCore MigrationNLS
 */
public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.system.messages"; //$NON-NLS-1$

    /**
     * Only static fields are used, so no instance is ever needed.
     */
    private Messages() {
    }

    static {
        // Runs once on first use of the class, so every field is already set before any caller
        // reads it.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    // page
    public static String Page_PageName;
    public static String Page_PageDescription;

    // group
    public static String cpu_CoreSelection;

    // checkbox
    public static String pe0Description;
    public static String pe1Description;
    public static String pe2Description;
    public static String pe3Description;
    public static String pe0Selected;
    public static String pe1Selected;
    public static String pe2Selected;
    public static String pe3Selected;
    public static String pe0Used;
    public static String pe1Used;
    public static String pe2Used;
    public static String pe3Used;

    // Report
    public static String SystemMigration_NotSupport;
    /**
     * SystemReporter uses this group: NotSupport when no saved settings exist, Summary otherwise,
     * and the rest as table headers and cell values.
     */
    public static String SystemMigration_Summary;
    public static String SystemMigration_CPUCore;
    public static String SystemMigration_OldStatus;
    public static String SystemMigration_NewStatus;
    public static String SystemMigration_Status;
    public static String SystemMigration_Fails;
    public static String SystemMigration_Succeed;
    public static String SystemMigration_Used;
    public static String SystemMigration_NotUse;
}
