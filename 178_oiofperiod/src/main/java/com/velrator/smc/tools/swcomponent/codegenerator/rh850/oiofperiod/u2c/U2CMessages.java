package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2c;

import org.eclipse.osgi.util.NLS;

/**
 * reads {@code NLS} messages from <code>messages.properties</code>.
 *
 */
public class U2CMessages extends NLS {

    /**
     * name of the resource bundle holding the messages.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2c.messages";
    /**
     * NLS.initializeMessages fills these fields from bundle keys with the same names. A renamed
     * field no longer receives its bundle text.
     */
    public static String textu2clbltauj;
    public static String textu2clbltaujtaujout;
    public static String textu2ctaujselection;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, U2CMessages.class);
    }

    /** Private constructor. */
    private U2CMessages() {
    }
}
