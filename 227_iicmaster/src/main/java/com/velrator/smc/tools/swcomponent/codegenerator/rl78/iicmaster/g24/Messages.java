/*
 * Localized strings: the static block has Eclipse NLS fill each public static field from the g24
 * messages bundle when the class loads.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g24;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g24.messages";

    public static String sameChannelConflict;

    public static String transmit;
    public static String receive;

    static
    {
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages()
    {
    }
}
