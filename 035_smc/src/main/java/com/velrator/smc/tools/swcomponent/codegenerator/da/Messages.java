/*
 * Loads the localized UI strings for the DA panels through Eclipse NLS. When the class loads, the
 * static initializer fills each public static String field from the bundle key with the same name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    /**
     * Base name of the properties bundle that NLS reads from; it has the same package path as this
     * class.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.da.messages"; //$NON-NLS-1$

    /**
     * Each field is filled only when its name matches a bundle key exactly. Renaming a field
     * without renaming its key leaves the field without a bundle value.
     */
    public static String converControl;

    public static String indep;

    public static String sync;
    
    public static String dataFormat;
    
    public static String rightAlignment;
    
    public static String leftAlignment;
    
    public static String channel0;
    public static String channel1;
    
    public static String dA0;
    public static String dA1;
    public static String dA0pinEn;
    public static String dA1pinEn;
    public static String dA0Amplif;
    public static String dA1Amplif;
    public static String dAADSync;
    public static String s12AD1;
    public static String DAADSyncChk;
    public static String dA0ASW;
    public static String dA1ASW;
    
    public static String dA0RefV;
    public static String dA1RefV;
    public static String refVoltage;
    
    public static String volSelect;
    public static String itemInternal_AVSS;
    public static String impedanceHiZState;
    
    public static String noteDA0;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * The private constructor blocks instantiation; all strings are reached through the static
     * fields.
     */
    private Messages() {
    }
}
