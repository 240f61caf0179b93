/*
 * Binds the static string field to the same-named key of the messages bundle when the class loads,
 * using the NLS utility.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.g24;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    private static final String BUNDLE_NAME =
            "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.g24.messages"; //$NON-NLS-1$

    public static String AbstractPWMOPAComposite_comparator;
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages()
    {
    }
}
