/*
 * Holds localized UI strings. The static block has Eclipse NLS fill each public static String
 * field from the messages bundle entry whose key matches the field name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.messages"; //$NON-NLS-1$

    public static String fitToHeight;

    public static String fitToWidth;

    public static String originalSize;

    public static String timSourceText;

    public static String clockFrequency;

    public static String labelString;

    static {
        // initialize resource
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {

    }

}
