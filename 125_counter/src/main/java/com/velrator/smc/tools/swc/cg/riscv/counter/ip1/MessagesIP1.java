/*
 * Holds the IP1 counter's localized UI strings, which Eclipse NLS fills from the messages
 * properties bundle when the class is first loaded.
 */
package com.velrator.smc.tools.swc.cg.riscv.counter.ip1;

import org.eclipse.osgi.util.NLS;

public class MessagesIP1 extends NLS {
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swc.cg.riscv.counter.ip1.messages";

    /**
     * NLS assigns each public static String the bundle value whose key equals the field name, so
     * renaming a field needs the same key change in the properties.
     */
    public static String ExtEvtCountComposite_TI03Input;
    public static String ExtEvtCountComposite_TInmFixed;
    public static String grpPrescalerSetting;// Prescaler setting
    public static String grpModeSetting;// Mode setting
    public static String textgrpSource;// Input source
    public static String textgrpInputint;// External input interval value

    public static String grpInterruptSetting;
    public static String lblClockActualValue;

    public static String txtbtn16;
    public static String txtbtn8;

    public static String textbtnTi;
    public static String lblTiFixed;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, MessagesIP1.class);
    }

    private MessagesIP1() {
    }
}
