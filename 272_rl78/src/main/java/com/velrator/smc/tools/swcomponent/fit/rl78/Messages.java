/*
 * Holds localized strings: when the class loads, the static block fills each public static String
 * field from the matching key in the messages bundle.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.fit.rl78.messages";//$NON-NLS-1$

    public static String noInfoModuleMessage;

    public static String DownOtherMoreModule;
    
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }
}
