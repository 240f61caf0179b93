/*
 * Holds the POE plugin's localized strings; NLS fills each public static field from the messages
 * resource entry of the same name when the class is loaded.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.poe.messages";

    public static String PoeErrorTooltip;
    public static String MTIOC6D;
    public static String MTIOC7AC;
    public static String MTIOC7BD;
    public static String MTIOC7A;
    public static String MTIOC7B;
    public static String grpBL2Int;
    public static String grpBL1Int;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private so the class is used only through its static fields.
     */
    private Messages() {}
}
