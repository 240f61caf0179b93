/*
 * Binds the component's translatable texts to static fields through Eclipse NLS. The fields are
 * filled from the bundle named here when the class is first loaded.
 */
package com.velrator.smc.tools.swcomponent.elcl;

import org.eclipse.osgi.util.NLS;

/**
 * A field whose key is missing from the bundle does not receive its text, so each field name must
 * match its key.
 */
public class Messages extends NLS {
    /**
     * Base name of the properties file. Each public static field below is filled from the key with
     * its exact name.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.elcl.messages"; //$NON-NLS-1$

    public static String Constants_ComponentName;

    public static String Constants_ComponentDisplay;

    public static String Constants_Discription;

    public static String Constants_DetailDescription;

    public static String Constants_RegisterOccupiedError;
    
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }

}
