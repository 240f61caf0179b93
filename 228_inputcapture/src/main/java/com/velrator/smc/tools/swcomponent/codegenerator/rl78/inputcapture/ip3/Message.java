/*
 * Loads localised UI and issue strings from the messages bundle into the public static fields when
 * the class is first initialised. Each field is filled from the bundle key with the same name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip3;

import org.eclipse.osgi.util.NLS;

/**
 * 消息定义
 */
public class Message extends NLS {
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip3.messages";

    public static String textClockSrcGrp;
    public static String textClockActValue;
    public static String textCounterGrp;
    public static String textSoftwareResetGrp;
    public static String textTimerRDCountModeGrp;
    public static String textStartTriggerGrp;
    public static String textComparatorTriggerGrp;
    public static String textInterruptGrp;
    /**
     * trxClock, clockPage and textClockRecommended are the parameters that
     * ClockfTRXValueCalculator passes into its clock issues.
     */
    public static String trxClock;
    public static String clockPage;
    public static String textLongest;
    public static String textNote;
    public static String textClockRecommended;

    static {
        NLS.initializeMessages(BUNDLE_NAME, Message.class);
    }

    /**
     * Private constructor to prevent creating an instance.
     */
    private Message() {
    }
}
