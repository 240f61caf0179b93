package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip2;

import org.eclipse.osgi.util.NLS;

/**
 * NLS fills each public static String field from the messages bundle when the class loads; the
 * field name is the bundle key.
 */
public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip2.messages"; //$NON-NLS-1$

    public static String itemINTRSENT0RI;
    public static String itemPortRSENT0RX;
    public static String textchkEnable;
    public static String textgroupnoise;
    public static String textgrpInputint;
    public static String textgrpInterrupt;
    public static String textgrpPres;
    public static String textgrpinput;
    public static String textlblActual;
    public static String textlblClockActual;
    public static String textlblInputSource;

    static {
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }
}
