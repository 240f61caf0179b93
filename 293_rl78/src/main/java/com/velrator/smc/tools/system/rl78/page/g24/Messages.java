/*
 * Holds the localized strings for the G24 OCD page. Eclipse NLS fills each public static String
 * field from the key of the same name in the messages bundle when the class is loaded.
 */
package com.velrator.smc.tools.system.rl78.page.g24;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    /**
     * Base name of the properties bundle, resolved by NLS.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.system.rl78.page.g24.messages";

    // title
    public static String OcdGrpEmulator;
    public static String OcdGrpPseudo;
    public static String OcdGrpMonitor;
    public static String OcdGrpStartStopFunction;

    // emulator
    public static String OcdE2Lite;
    public static String OcdE2;
    public static String OcdE20;

    public static String OcdGrpOperation;
    public static String OcdGrpSecurityId;
    public static String OcdUseUART;
    public static String OcdSecurityId;
    public static String OcdUseEmulator;
    public static String OcdGrpTrace;
    public static String OcdUnused;
    public static String OcdUsed;
    public static String OcdEnableSecurityId;
    public static String OcdGrpAuthentication;
    public static String OcdNotErase;
    public static String OcdErase;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Only the static fields are used, so no instance is created.
     */
    private Messages() {
    }
}
