/*
 * Holds the panel's localized strings. At class load NLS.initializeMessages fills each public
 * static String field from the messages bundle entry of the same name, and the private constructor
 * blocks instances.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip1.ui;

import org.eclipse.osgi.util.NLS;

public class MessagesIP1UI extends NLS {
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip1.ui.messages"; //$NON-NLS-1$

    public static String tbItemExternalInterrupt;
    public static String tbItemSoftwareInterrupt;
    public static String grpNMISetting;
    public static String grpINTPSetting;
    public static String grpSINTSetting;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, MessagesIP1UI.class);
    }

    private MessagesIP1UI() {
    }
}
