package com.velrator.smc.tools.swc.cg.riscv.rtc.ip1;

import org.eclipse.osgi.util.NLS;

/**
 * NLS fills each public static field from the messages bundle, using the field name as the key.
 * Renaming a field means renaming its key too.
 */
public class Messages extends NLS
{
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swc.cg.riscv.rtc.ip1.messages"; //$NON-NLS-1$
    //enable 1Hz Output
    public static String enable1HzOut;
    //Initial Alarm/Count Values At Start
    public static String constPeriodInt;
    public static String lowSpeedClock;
    public static String clockSetting;
    public static String clockFrequency;
    public static String realTimeClockSetting;
    //Alarm Fuction Settings
    public static String almDectFuncSetting;
    public static String weekDay;
    //Constant Period Interrupt Settings
    public static String hourMin;
    //Interrupt Settings
    public static String intSetting;
    
    static
    {
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages()
    {
    }
}
