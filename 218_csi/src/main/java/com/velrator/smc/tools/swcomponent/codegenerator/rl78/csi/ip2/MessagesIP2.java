/*
 * Supplies the localized labels, group titles and messages for the CSI settings UI as public
 * static String fields. Eclipse NLS fills each field from the properties bundle named by
 * BUNDLE_NAME, matching each key to the field of the same name, so adding a message means adding
 * both a field and a key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip2;

import org.eclipse.osgi.util.NLS;

public class MessagesIP2 extends NLS {
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip2.messages";
    public static String filterName;
    public static String filterTransMode;
    public static String filterRecvMode;
    public static String filterBothMode;

    public static String grpPrescalerSetting;
    public static String grpModeSetting;
    public static String grpDataLengthSetting;
    public static String grpTransferDirectionSetting;

    public static String grpSSIPinUseSetting;

    public static String grpDataTimingSetting;

    public static String grpBitrateSetting;

    public static String grpInterruptSetting;

    public static String grpCallbackFunctionSetting;

    public static String lblClockActualValue;
    public static String lblphase;

    public static String lblActualValue;

    public static String interruptPriority;
    public static String internal;
    public static String bitrateunit;
    public static String grpSlowMode;
    public static String slowModeMessage;
    public static String I2StextError;

    static {
        // Runs once when the class loads, so every field is populated before any caller reads it;
        // the private constructor below leaves only static use.
        NLS.initializeMessages(BUNDLE_NAME, MessagesIP2.class);
    }

    private MessagesIP2() {
    }
}
