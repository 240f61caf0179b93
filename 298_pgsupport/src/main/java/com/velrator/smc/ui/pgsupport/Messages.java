/*
 * Holds this plug-in's localized strings as public static fields. Eclipse NLS fills them from the
 * properties bundle named by BUNDLE_NAME when the class loads. Each field name must match a key in
 * that bundle.
 */
package com.velrator.smc.ui.pgsupport;

import org.eclipse.osgi.util.NLS;

/**
 * pgsupport消息
 */
public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.velrator.smc.ui.pgsupport.messages";

    public static String PGSetting_Error1;
    public static String PGSetting_Error2;

    public static String PGSmcSetting_MainTask;
    public static String PGSmcSetting_SubTask1;
    public static String PGSmcSetting_SubTask2;

    public static String DEVICEMIGRATION_DEVICE_NON_SUPPORT;
    public static String DEVICEMIGRATION_DEVICE_MULTI_SCFG;
    public static String PRODUCT_KEY_JP;
    public static String sampleWizardPage_Description;
    public static String sampleWizardPage_GrpName;
    public static String sampleMinimal_Name;
    public static String sampleMinimal_Description;
    public static String sampleBlinkyLED_Name;
    public static String sampleBlinkyLED_Description;

    static {
        // Runs once during class initialization, so every field is set before any caller reads it.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * The constructor is private because the class is used only through its static fields.
     */
    private Messages() {
    }
}
