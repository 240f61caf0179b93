package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip1;

import org.eclipse.osgi.util.NLS;

/**
 * NLS messages class
 */
public class MessagesIP1 extends NLS {
    /**
     * Must match the base name of the messages properties file. NLS fills each public static
     * String field from the key of the same name.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip1.messages"; //$NON-NLS-1$

    /**
     * Prescaler Setting.
     */
    public static String grpPrescalerSetting;

    /**
     * Input Source Setting.
     */
    public static String grpInputSetting;

    /**
     * Measure Setting
     */
    public static String grpMeasureSetting;

    /**
     * Interrupt Setting
     */
    public static String grpInterruptSetting;

    /**
     * Prompt info label text.
     */
    public static String lblPromptInfo;

    /**
     * ELCL info label text.
     */
    public static String lblElclInfo;

    /** Measurement level select */
    public static String measureLevel;

    /** Level High */
    public static String highLevel;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, MessagesIP1.class);
    }

    /**
     * Private, because the class is used only through its static fields.
     */
    private MessagesIP1() {
    }
}
