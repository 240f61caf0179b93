/*
 * Holds the localized strings for the F22 on-chip debug page. When the class loads, Eclipse NLS
 * fills each public static String field with the value whose key in the messages bundle equals the
 * field name.
 */
package com.velrator.smc.tools.system.rl78.page.f22;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    /**
     * Base name of the properties bundle that NLS loads. Locale-specific files share this base
     * name, so renaming it here means renaming those files as well.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.system.rl78.page.f22.messages"; //$NON-NLS-1$
    /**
     * A field with no matching key receives an NLS placeholder text instead of a translation.
     */
    public static String OcdGrpEmulator;
    public static String OcdGrpPseudo;
    public static String OcdGrpMonitor;
    public static String OcdGrpStartStopFunction;
    public static String OcdE2Lite;
    public static String OcdE2;
    public static String OcdE20;
    public static String OcdGrpOperation;
    public static String OcdGrpSecurityId;
    public static String OcdUseUART;
    public static String OcdSecurityId;
    public static String OcdUseEmulator;
    public static String OcdGrpTrace;
    public static String OcdGrpHotPlugin;
    public static String OcdGrpClockMonitor;
    public static String OcdStop;
    public static String OcdOperation;
    public static String OcdRamStartAddress;
    public static String OcdUnused;
    public static String OcdUsed;
    public static String OcdEnableSecurityId;
    public static String OcdGrpAuthentication;
    public static String OcdNotErase;
    public static String OcdErase;
    public static String OcdGrpRead;
    public static String ReadWarning;
    public static String OcdResoutbSetting;
    public static String OcdResoutbPin;
    public static String OcdPortPin;
    public static String AddressOutputInformationF22;
    public static String AddressErrorInformationF22;
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * The class only holds static fields, so this private constructor keeps it from being
     * instantiated.
     */
    private Messages() {
    }
}
