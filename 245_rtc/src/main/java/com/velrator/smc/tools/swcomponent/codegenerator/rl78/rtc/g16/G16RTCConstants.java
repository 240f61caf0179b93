/*
 * Collects the string IDs the G16 RTC classes use to find their binding, setting, options and fSUB
 * input socket.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.g16;

/**
 * G16RTCConstants
 */
public final class G16RTCConstants {

    public static final String RTC_IP1BINDING_G16 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.g16";

    public static final String RTC_IP1SETTING_G16 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1.g16";

    public static final String OPT_CORTIMINT = "correcttimint"; //$NON-NLS-1$

    /**
     * Read by G16RTCCorrectTimePriorityCalculator, which returns the selected item's ID as the tag
     * value.
     */
    public static final String OPT_CORTIMPRIORITY = "INTRTITpriority"; //$NON-NLS-1$

    public static final String FSUB = "clockfSUB_fSXP"; //$NON-NLS-1$
}
