/*
 * Loads localized strings into the public static fields when the class loads:
 * NLS.initializeMessages binds each field to the key of the same name in the messages properties
 * named by BUNDLE_NAME.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f22;

import org.eclipse.osgi.util.NLS;

/**
 * F22 messages class.
 */
public class F22Messages extends NLS {

    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f22.messages";

    /**
     * AVREFP_fixed
     */
    public static String AVREFP_fixed;

    /**
     * AVREFM_fixed
     */
    public static String AVREFM_fixed;

    static {
        NLS.initializeMessages(BUNDLE_NAME, F22Messages.class);

    }
}
