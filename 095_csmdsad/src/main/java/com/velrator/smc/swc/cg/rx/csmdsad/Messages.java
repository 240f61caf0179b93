/*
 * Supplies localized UI strings for the DSAD settings page. When the class loads, NLS fills each
 * public static String field from the messages bundle entry whose key matches the field's name.
 */
package com.velrator.smc.swc.cg.rx.csmdsad;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.velrator.smc.swc.cg.rx.csmdsad.messages"; //$NON-NLS-1$

    static {
        // Runs once, when the class is first used, so every field is filled before any code reads
        // it. Renaming a field means renaming its key in the bundle as well.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /** ****** setting page *********** */
    public static String bsicSection;

    public static String advanceSection;

    public static String grpOptClk;

    public static String grpANChan; //ANx Channel Setting

    public static String grpTrigger;

    public static String grpInterrupt;

    public static String grpOptVoltage; //Voltage setting 

    public static String grpOptMode;

    public static String grpInterSync;

    public static String grpChanDetail;

    public static String grpANin; //ANIN

    public static String grpAmp;

    public static String grpADConv; //A/D Convert

    public static String grpDDA; // Double Data Area Configuration and DDS Function Settings

    public static String grpDitFlt; //Digital Filter
    
    public static String chan; // ch
    
    public static String grpNormalCauMess;
    
    public static String grpLPMCauMess;
    
    public static String grpVoltDetect;
    
    public static String grpCauMess;
    
    public static String noteAIN;

    /**
     * Private because the class only holds static strings and is never instantiated.
     */
    private Messages() {
    }
}
