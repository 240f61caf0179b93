/*
 * Loads the localized UI text for the SCI3 asynchronous settings into public static string fields.
 * Each field name is a key in the resource bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.ip1;

import org.eclipse.osgi.util.NLS;

/**
 * @brief Messages informations
 * 
 */
public class Messages extends NLS
{
    /**
     * The bundle base name, whose properties files hold one entry for each field name below.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.ip1.messages"; //$NON-NLS-1$

    public static String WORKMODE;

    public static String TRANSMODE;

    public static String RECVMODE;

    public static String TRANSRECVMODE;
    
    public static String TRANSMODE_MULTI;

    public static String RECVMODE_MULTI;

    public static String TRANSRECVMODE_MULTI;

    public static String dataLength;

    public static String startBitedge;

    public static String transferDirect;

    public static String parity;

    public static String stopBitLength;

    public static String serialDataInvert;

    public static String bitrate;

    public static String baudrateGenerator;

    public static String grpDriveStrengthSettingName;

    public static String lblDriveStrengthCaution;

    public static String interruptSetting;

    public static String callbackFunction;

    public static String clockSource;

    public static String baudrate;

    public static String abstractbaudratevalue;

    public static String optTxin;

    /**
     * Runs once at class load, so the fields are filled in before any caller reads them.
     */
    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Only the static fields are meant to be used, so no instances are created.
     */
    private Messages()
    {
    }
}
