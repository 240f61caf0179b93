/*
 * Holds the localized UI strings for the output-clock panel; Eclipse NLS fills each public static
 * String field from the bundle key of the same name when the class loads.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip2.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip2.ui.messages"; //$NON-NLS-1$

    public static String lblActualValue;
    public static String lblOutputClock;
    public static String grpOutputClockSetting;
    public static String fMAIN13;
    
    
    
    
    
    
    
    
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {}
}
