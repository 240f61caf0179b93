/*
 * Holds the localized strings for the G23 IIC master. When the class loads, Eclipse NLS fills each
 * public static field from the bundle key with the same name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g23;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g23.messages"; //$NON-NLS-1$
    public static String sameChannelConflict;
    public static String transmit;
    public static String receive;
    public static String grpOutputSetting;
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }
}
