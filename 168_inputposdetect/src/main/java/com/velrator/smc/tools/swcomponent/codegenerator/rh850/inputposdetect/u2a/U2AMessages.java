package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2a;

import org.eclipse.osgi.util.NLS;

/**
 * NLS fills each public static String field from the messages bundle when the class loads; the
 * field name is the bundle key.
 */
public class U2AMessages extends NLS {
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2a.messages"; //$NON-NLS-1$

    public static String textu2albltaujtaujout;
    public static String textu2ataujselection;

    static {
        NLS.initializeMessages(BUNDLE_NAME, U2AMessages.class);
    }

    private U2AMessages() {
    }
}
