/*
 * Binds these public static strings to same-named keys of the messages bundle through Eclipse NLS;
 * the static initializer fills them when the class loads.
 */
package com.velrator.smc.tools.swc.cg.riscv.measurement.highlowmeasure.ip1;

import org.eclipse.osgi.util.NLS;

public class MessagesIP1 extends NLS {
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swc.cg.riscv.measurement.highlowmeasure.ip1.messages"; //$NON-NLS-1$
    public static String grpPrescalerSetting;
    public static String grpInputSetting;
    public static String grpMeasureSetting;
    public static String grpInterruptSetting;

    public static String lblPromptInfo;
    public static String lblSetInfo;
    public static String lblTimnFixedInfo;
    /**
     * The composite also measures measureLevel and highLevel as sample text to size its labels and
     * combos.
     */
    public static String measureLevel;
    public static String highLevel;
    
    static {
        // Initialize resource
        NLS.initializeMessages(BUNDLE_NAME, MessagesIP1.class);
    }

    private MessagesIP1() {
    }
}
