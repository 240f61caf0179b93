/*
 * Exposes localized UI strings as static fields filled from the messages properties bundle when
 * the class is first initialized.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.ip1;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
    /**
     * This is the base name of the properties bundle, which sits in this class's package.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.ip1.messages"; //$NON-NLS-1$
    private Messages()
    {
    }

    /**
     * This runs once at class initialization, so each field below is set before its first read.
     * Each field name must equal a key in the bundle; a field without a key gets a placeholder
     * message instead of text.
     */
    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    //Layout
    public static String abstractBaudrateLayout;
    public static String abstractSlaveAdressLayout;
    public static String abstractNoiseFilterLayout;
    public static String abstractSDADelayLayout;
    public static String abstractTimeoutLayout;
    public static String abstractOtherLayout;
    public static String abstractInterruptLayout;
    public static String abstractCallBackLayout;
    public static String grpDriveStrengthSettingName;
    

    // Tips
    public static String lengthMessage;
    public static String lblDetectionTime;

    // Interrupt
    public static String lblINTTX0;
    public static String lblINTTEND;
    public static String lblINTRX0;
    
    public static String lblTMOIEnable;
    public static String lblALIEnable;
    public static String lblNAKIEnable;

    public static String lblGrpBL1Priority;
    public static String lbl16bitTimer;
    public static String lbl14bitTimer;

    public static String lblTimeoutDetectionConditionInfo;
}
