/*
 * Loads localized UI strings for the delay count editor. The static initializer has NLS fill each
 * public static String field from the messages bundle, matching each field name to a key. The
 * private constructor keeps the class from being instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip2;

import org.eclipse.osgi.util.NLS;

/**
 * Messages for IP2.
 */
public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip2.messages";

    public static String textgrpPres;

    public static String textgrpSource;

    public static String textgrpOpMd;

    public static String textgrpInputint;

    public static String lblActualValue;

    public static String textgrpInterrupt;

    public static String textlblActual;
    
	public static String txtbtn16;

	public static String txtbtn8;

	public static String textbtnTi;

    public static String lblSet;

	public static String lblTiFixed;

	public static String lblSetRTC1Hz;

	public static String lblRTC1HzFixed;
	
	public static String textcount;

	public static String textEnNoise;

	public static String textEventEdge;
    
    public static String Text_ELCError;

    static {
        // Runs once when the class loads, so the fields are set before any of them is read.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }
}
