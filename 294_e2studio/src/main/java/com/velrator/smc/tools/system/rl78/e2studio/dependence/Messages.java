/*
 * Holds localized user-facing strings. When the class loads, NLS fills each public static String
 * field from the properties bundle named by BUNDLE_NAME, matching bundle keys to field names.
 */
package com.velrator.smc.tools.system.rl78.e2studio.dependence;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    /**
     * Base name of the properties bundle; NLS resolves the locale-specific variant from it.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.system.rl78.e2studio.dependence.messages"; //$NON-NLS-1$

    public static String Cancel;

    public static String Continue;

    public static String Question;

    public static String message;

    public static String userOptionByteValue;

    public static String userOptionByteUsed;

    public static String ocdOptionByteValue;

    public static String ocdOptionByteUsed;

    public static String debugMonitorAreaUsed;

    public static String debugMonitorAreaRange;

    public static String ocdByLinkeOption;

    public static String securityId;
    
    public static String setting;
    
    public static String oldValue;
    
    public static String newValue;
    
    public static String ramOccupiedNone;
    
    public static String ramOccupiedTrace;
    
    public static String ramOccupiedHotin;
    
    public static String ramOccupiedTitle;
    
    public static String securityOptionByteUsed;
    
    public static String securityOptionByteValue;
    
    public static String securityOptionByteUsedValue;
    
    public static String debuggerNotMatch;
    
    public static String comPort;
    
    public static String ramOccupiedself;
    
    public static String excludetraceram;
    
    public static String excludehotpluginram;

    /**
     * Constant prefix put in front of the debugger-mismatch notice; it is fixed in code rather
     * than read from the bundle.
     */
    public static final String MESSAGE_KEY_DEBUGGER_NOTMATCH = "W07000003: ";
    
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * No instances: the class is used only through its static fields.
     */
    private Messages() {
    }
}
