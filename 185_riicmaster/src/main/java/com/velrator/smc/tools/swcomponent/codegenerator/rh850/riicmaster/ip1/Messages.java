/*
 * Loads localized UI strings: when the class loads, NLS fills each public static String field from
 * the key of the same name in the messages bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
    private static final String BUNDLE_NAME =
        "com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1.messages"; //$NON-NLS-1$

    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private, so the class is used only through its static fields.
     */
    private Messages()
    {
    }

    /**
     * Field names act as bundle keys, so renaming a field without renaming its key breaks the
     * binding; the fields stay non-final so NLS can assign them.
     */
    public static String abstractBaudrateLayout;

    public static String abstractNoiseFilterLayout;

    public static String abstractSDADelayLayout;

    public static String abstractTimeoutLayout;

    public static String abstractOtherLayout;

    public static String abstractInterruptLayout;
    
    public static String abstractCallBackLayout;

    public static String grpDriveStrengthSettingName;

    public static String lblDriveStrengthCaution;
    
    
    
    public static String abstractbaudratevalue;

    public static String lengthMessage;

    // Timeout Detection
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
