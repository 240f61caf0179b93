/*
 * Exposes localized strings through Eclipse NLS. At class initialization, NLS fills each public
 * static String field from the bundle entry of the same name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.u2c;

import org.eclipse.osgi.util.NLS;

public class U2CMessages extends NLS {

    private static final String BUNDLE_NAME =
            "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.u2c.messages";//$NON-NLS-1$

    public static String textu2ctaujselection;
    public static String textu2clbltauj;

    public static String textu2clbltaujtaujout;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, U2CMessages.class);
    }

    /**
     * The constructor is private, so the class only holds static fields.
     */
    private U2CMessages() {
    }
}
