/*
 * Holds the page's localized UI texts as public static strings. When the class is initialized, the
 * static block calls `NLS.initializeMessages`, which assigns each field the value from the
 * `messages` bundle in this package whose key equals the field name. Renaming a field therefore
 * requires renaming its key in the properties files.
 */
package com.velrator.smc.rx.clocks.page;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    /**
     * Resolved like a resource bundle: `messages.properties` plus locale-specific variants in the
     * same package.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.rx.clocks.page.messages"; //$NON-NLS-1$

    /**
     * Each field is assigned when the class is first initialized, which happens on the first
     * access to any field.
     */
    public static String ClockPage_ClockSettings;

    public static String ClockPage_ClockSource;

    public static String ClockPage_FitToHeight;

    public static String ClockPage_FitToWidth;

    public static String ClockPage_MacroDefine;

    public static String ClockPage_Message;

    public static String ClockPage_Message1;

    public static String ClockPage_Message2;

    public static String ClockPage_Message3;

    public static String ClockPage_OriginalSize;

    public static String ClockPage_PageDesc;

    public static String ClockPage_PageName;

    public static String ClockPage_ResetToDefault;

    public static String ClockPage_SourceFrequency;

    public static String ClockPage_Value;

    public static String ClockPage_Change_Message;

    public static String ClockPage_Frequency_empty;

    public static String ClockPage_Code_Generation;

    public static String ClockPage_Input_empty;

    public static String ClockPage_empty;

    public static String ClockPage_VCC_empty;

    public static String ClockPage_Value_Message;

    public static String ClockPage_Output_Range;

    public static String ClockPage_Invalid_Value;

    public static String ClockPage_Value_Range;

    public static String GenerateBSPConfigCode_FileNotFound;

    public static String ClockPage_Code_Modified;

    public static String ClockPage_ClockValueSettings;

    public static String Clock_ClockMacroDefinitions;

    public static String ClockBoardSource_MainClockMsg;

    public static String ClockBoardSource_SubClockMsg;

    public static String ClockPage_MainClock;

    public static String ClockPage_SubClock;

    public static String Volsr_NotAvailable;

    public static String ClockTooltip_Clkout25m;

    public static String Clock_pclka_tooltip_RX24U;

    public static String Clock_pclka_tooltip_RX24T_A;

    public static String Clock_pclka_tooltip_RX651_GLCDC_DRW2D;

    public static String ClockMigration_Message;

    public static String ClockMigration_TableHeader1;

    public static String ClockMigration_TableHeader2;

    public static String ClockMigration_TableHeader3;

    public static String ClockMigration_AfterDeviceValue;

    public static String ClockMigration_BeforeDeviceValue;

    public static String ClockMigration_Fails;

    public static String ClockMigration_MigrationStatus;

    public static String ClockMigration_SettingMigrationStatus;

    public static String ClockMigration_Settings;

    public static String ClockMigration_Succeed;

    public static String ClockMigration_Option_NotExist;

    public static String ClockMigration_Item_NotExist;

    public static String ClockMigration_Fully;

    public static String ClockMigration_Partly;

    public static String infoHOCOEN;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private, so the class is never instantiated; texts are read only through the static fields.
     */
    private Messages() {
    }
}
