/*
 * Holds the localized message strings used in conflict descriptions; NLS.initializeMessages fills
 * each public static field from the key of the same name in this package's messages bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f23f24;

import org.eclipse.osgi.util.NLS;

public class Messages
    extends NLS
{
    private static final String BUNDLE_NAME =
        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f23f24.messages";
    
    private Messages()
    {
    }
    
    public static String sameChannelConflict;
    
    public static String transmit;
    
    public static String receive;
    
    // load the message fields from the bundle
    static
    {
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
}
