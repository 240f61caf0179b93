package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2b.ui;

import org.eclipse.osgi.util.NLS;

/**
 * <p>api
 */
public class MessagesU2BUI extends NLS {
    /**
     * <p>api
     */
    private static final String BUNDLE_NAME =
            "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2b.ui.messages";

    /**
     * <p>api
     */
    public static String tbItemExternalInterrupt;
    /**
     * <p>api
     */
    public static String tbItemSoftwareInterrupt;
    /**
     * <p>api
     */
    public static String grpNMISetting;
    /**
     * <p>api
     */
    public static String grpSINTSetting;
    /**
     * <p>api
     */
    public static String grpIRQ2Setting;
    static {
        //  initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, MessagesU2BUI.class);
    }

    /**
     * <p>api
     */
    private MessagesU2BUI() {
    }
}
