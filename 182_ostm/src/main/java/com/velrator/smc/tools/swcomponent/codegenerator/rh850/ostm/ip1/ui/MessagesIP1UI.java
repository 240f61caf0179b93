package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.ip1.ui;

import org.eclipse.osgi.util.NLS;

/**
 * Messages of the OSTM(IP1) setting UI
 * 
 * 
 */
public class MessagesIP1UI extends NLS {
    /**
     * Base name of the properties bundle that fills the static fields.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.ip1.ui.messages";

    /**
     * Field names must match keys in the bundle; NLS fills them by name.
     */
    public static String grpModeSetting;
    public static String grpInterruptSetting;
    public static String lblActualValue;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, MessagesIP1UI.class);
    }

    /**
     * Holds only static messages; no instances are made.
     */
    private MessagesIP1UI() {
    }
}
/* End of File */
