/*
 * Holds localized UI strings for SOMC settings: group titles, the eight compare strategies, output
 * levels and per-group output behaviors. Eclipse NLS fills each public static field from the
 * properties bundle entry whose key matches the field name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.ip1;

import org.eclipse.osgi.util.NLS;

/**
 * To load the messages by properties
 * 
 */
public class MessagesIP1 extends NLS {

    /**
     * Resolved as a properties resource relative to this package, so renaming a field needs the
     * same key change in that file.
     */
    private static final String BUNDLE_NAME = 
            "com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.ip1.messages";

    public static String grpAGCTriggerSourceSetting;
    
    public static String grpSOMCSignalingSetting;
    
    public static String grpSOMCOutputSetting;
    
    public static String grpSOMCCompareInformation;
    
    public static String grpSOMCInterruptSetting;

    public static String compareStrategy0; 
    
    public static String compareStrategy1;
    
    public static String compareStrategy2;
    
    public static String compareStrategy3;
    
    public static String compareStrategy4;
    
    public static String compareStrategy5;
    
    public static String compareStrategy6;
    
    public static String compareStrategy7;
    
    public static String outputLevelHold;
    
    public static String outputLevel0;
    
    public static String outputLevel1;
    
    public static String outputLevelToggle;
    
    public static String outputGrp0Behavor0;
    
    public static String outputGrp0Behavor1;
    
    public static String outputGrp0Behavor2;
    
    public static String outputGrp1Behavor0;
    
    public static String outputGrp1Behavor1;
    
    public static String outputGrp1Behavor2;
    
    public static String outputGrp2Behavor0;
    
    public static String outputGrp2Behavor1;
    
    public static String outputGrp2Behavor2;
    
    public static String outputGrp3Behavor0;
    
    public static String outputGrp3Behavor1;
    
    public static String outputGrp3Behavor2;
    
    static {
        // Runs once when the class is first initialized, so the fields are filled before any
        // caller can read them.
        NLS.initializeMessages(BUNDLE_NAME, MessagesIP1.class);
    }

    /**
     * The private constructor.
     */
    private MessagesIP1() {

    }
}
