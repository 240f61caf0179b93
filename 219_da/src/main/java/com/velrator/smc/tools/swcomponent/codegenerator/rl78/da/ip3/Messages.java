/*
 * Localized UI strings: NLS fills each public static String field from the properties bundle named
 * by BUNDLE_NAME, matching keys to field names.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip3;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip3.messages"; //$NON-NLS-1$

    // Controlling access to the constructor:
    private Messages()
    {
    }

    public static String OperMdSetting;
    public static String MdSetting;
    public static String Normal;
    public static String Realtime;
    public static String ELCLwarning;
    public static String ConValSetting;
    public static String ConVal;
    public static String AnaOutSetting;
    public static String lbl8BitFixed;
    public static String lbl10BitFixed;


    /**
     * Runs once when the class loads, so the fields are filled before any code reads them; a field
     * with no matching key gets no text from the bundle.
     */
    static
    {
        // Initialize this Class with the values from a properties file
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

}
