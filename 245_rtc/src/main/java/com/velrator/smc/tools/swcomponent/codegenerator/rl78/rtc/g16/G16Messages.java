/*
 * Holds the localized period labels for the G16 RTC combo, which Eclipse NLS loads from the
 * messages bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.g16;

import org.eclipse.osgi.util.NLS;

/**
 * G16 RTC UI messages
 */
public class G16Messages extends NLS {
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.g16.messages"; //$NON-NLS-1$

    private G16Messages() {
    }

    static {
        // When the class loads, NLS fills each public static String field from the bundle key of
        // the same name, so field names must match the keys.
        NLS.initializeMessages(BUNDLE_NAME, G16Messages.class);
    }

    /**
     * The old and new label sets feed the two maps in ComboItemsBindingToItemName.
     */
    public static String oldHalfSecond;
    public static String oldOneSecond;
    public static String oldOneHour;
    public static String oldOneMinute;
    public static String oldOneDay;
    public static String oldOneMonth;

    public static String newHalfSecond;
    public static String newOneSecond;
    public static String newOneHour;
    public static String newOneMinute;
    public static String newOneDay;
    public static String newOneMonth;

}
