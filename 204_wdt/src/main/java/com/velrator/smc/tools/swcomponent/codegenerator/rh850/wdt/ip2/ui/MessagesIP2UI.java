package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip2.ui;

import org.eclipse.osgi.util.NLS;

/**
 * This class manages strings which displays in WDT detail composite.
 */
public class MessagesIP2UI extends NLS {
    /**
     * PRIVATE path of STRINGS file.
     */
    private static final String BUNDLE_NAME =
            "com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip2.ui.messages";
    /**
     * Operation setting group text.
     */
    public static String grpOperationSettingTxt;
    /**
     * Default start label text.
     */
    public static String lblDefaultStartTxt;
    /**
     * Software start label text.
     */
    public static String lblSoftwareStartTxt;
    /**
     * Overflow interval time group text.
     */
    public static String grpOverflowIntervalTimeTxt;
    /**
     * Overflow interval time label text.
     */
    public static String lblOverflowIntervalTime;
    /**
     * Window open period group text.
     */
    public static String grpWindowPeriodTxt;
    /**
     * Interrupt group text.
     */
    public static String grpInterruptTxt;
    /**
     * Error mode group text.
     */
    public static String grpErrorModeTxt;
    /**
     * Error mode label text.
     */
    public static String lblErrorModeText;
    /**
     * Error message text.
     */
    public static String errorMessage;

    static {
        // Fills each public static String field from the messages bundle by matching field name to
        // key. The fields are non-final so they can be assigned here. Renaming a field requires
        // renaming its key in the properties file.
        initializeMessages(BUNDLE_NAME, MessagesIP2UI.class);
    }

    /**
     * This constructor is private.
     */
    private MessagesIP2UI() {
    }
}
