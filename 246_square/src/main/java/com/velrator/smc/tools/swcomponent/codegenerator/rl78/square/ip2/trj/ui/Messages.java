package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2.trj.ui;

import org.eclipse.osgi.util.NLS;

/**
 * Fills the public static fields with localized strings from the "messages" bundle next to this
 * class. Each field is matched by its name when the class is first initialized. The private
 * constructor means the class is used only through these fields.
 */
public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2.trj.ui.messages"; //$NON-NLS-1$

    public static String grpClockSourceSetting;
    public static String grpTimerValueSetting;
    public static String grpOutputSetting;
    public static String grpInterruptSetting;

    public static String lblClockActualValue;
    public static String lblActualValue;
    public static String lblSetELC;

    public static String unit;
    public static String operationClock;
    public static String elc;

	public static String ClockPage;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }
}
