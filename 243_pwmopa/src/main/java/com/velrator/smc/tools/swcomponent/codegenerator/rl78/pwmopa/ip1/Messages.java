/*
 * Supplies localized UI strings for the PWMOPA component through Eclipse NLS: the static
 * initializer loads the messages bundle and assigns each public static String field from the
 * bundle key with the same name. CutoffSourceInfoBinding reads the comparator entry.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.ip1;

import org.eclipse.osgi.util.NLS;

/**
 * The internationalization definition of PWMOPA component
 */
public class Messages extends NLS
{
    /**
     * Base name of the bundle, so NLS looks for messages properties files in this package and
     * picks the locale variant.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.ip1.messages"; //$NON-NLS-1$

    /**
     * Each field name is a key in the bundle, filled when the class loads, so renaming a field
     * requires renaming its key.
     */
    public static String AbstractPWMOPAComposite_cutoffInfo;
    public static String AbstractPWMOPAComposite_cutoffReleaseInfo;
    public static String AbstractPWMOPAComposite_cutoffReleaseModeSetting;
    public static String AbstractPWMOPAComposite_cutoffSourceSetting;
    public static String AbstractPWMOPAComposite_outputCutoffHazardSetting;
    public static String AbstractPWMOPAComposite_outputForcedCutoffSetting;
    public static String AbstractPWMOPAComposite_setInfo;
    public static String AbstractPWMOPAComposite_comparator;
    public static String AbstractPWMOPAComposite_setTRDIOA0PinOutputInfo;
    public static String AbstractPWMOPAComposite_setTRDIOB0PinOutputInfo;
    public static String AbstractPWMOPAComposite_setTRDIOC0PinOutputInfo;
    public static String AbstractPWMOPAComposite_setTRDIOD0PinOutputInfo;
    public static String AbstractPWMOPAComposite_setTRDIOA1PinOutputInfo;
    public static String AbstractPWMOPAComposite_setTRDIOB1PinOutputInfo;
    public static String AbstractPWMOPAComposite_setTRDIOC1PinOutputInfo;
    public static String AbstractPWMOPAComposite_setTRDIOD1PinOutputInfo;
    public static String AbstractPWMOPAComposite_itmDependOnTRDSignal;

    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages()
    {
    }
}
