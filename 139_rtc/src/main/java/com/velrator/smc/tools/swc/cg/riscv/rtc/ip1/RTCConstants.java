package com.velrator.smc.tools.swc.cg.riscv.rtc.ip1;

/**
 * These ids are looked up at runtime, so changing a value changes which option, item or socket is
 * found.
 */
public final class RTCConstants
{
    /** The entry ID of RTC setting editor */
    public static final String RTC_IP1SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.rtc.ip1"; //$NON-NLS-1$

    public static final String OPT_CLOCKSOURCE  = "clocksource"; //$NON-NLS-1$
    public static final String ITEM_SUBCLK  = "subclock"; //$NON-NLS-1$
    public static final String ITEM_RTCCLK  = "rtcclock"; //$NON-NLS-1$
    public static final String ITEM_LOWSPEEDCLK = "lowspeedclock"; //$NON-NLS-1$
    
    //Hour mode
    public static final String OPT_HOURSMODE = "hourmode"; //$NON-NLS-1$
    /**
     * The hour calculators compare the hour-mode selection with this id. Any other selection is
     * handled as 24-hour.
     */
    public static final String ITEM_12HOUR  = "12hour"; //$NON-NLS-1$
    public static final String ITEM_24HOUR  = "24hour"; //$NON-NLS-1$
    
    //Initial Alarm/Count Values At Start
    //Set Initial Value
    public static final String OPT_SETINITVAL = "setinitvalue"; //$NON-NLS-1$

    //option CheckBox definition
    public static final String ITEM_CHECK = "check"; //$NON-NLS-1$
    public static final String ITEM_UNCHECK = "uncheck"; //$NON-NLS-1$

    //Initial Date setting
    public static final String OPT_INITDATE = "initdate"; //$NON-NLS-1$

    //Initial Time setting
    public static final String OPT_INITTIME = "inittime"; //$NON-NLS-1$

    //dynamic
    public static final String DYNAMIC  = "dynamic"; //$NON-NLS-1$
    
    // Enable 1 Hz Output
    public static final String OPT_EN1HZOUT = "enable1hzout"; //$NON-NLS-1$
    
    //Alarm Fuction Settings option definition
    public static final String OPT_ALMDECT  = "alarmdetect"; //$NON-NLS-1$
    public static final String OPT_ALMINIT  = "alarminit"; //$NON-NLS-1$
    /**
     * Keys of the weekday bit map in RTCAlarmWeekValueCalculator.
     */
    public static final String OPT_SUN  = "sunday"; //$NON-NLS-1$
    public static final String OPT_MON  = "monday"; //$NON-NLS-1$
    public static final String OPT_TUE  = "tuesday"; //$NON-NLS-1$
    public static final String OPT_WED  = "wednesday"; //$NON-NLS-1$
    public static final String OPT_THU  = "thursday"; //$NON-NLS-1$
    public static final String OPT_FRI  = "friday"; //$NON-NLS-1$
    public static final String OPT_SAT  = "saturday"; //$NON-NLS-1$
    /**
     * The input is comma-separated. The alarm calculators read field 0 as the hour and field 1 as
     * the minute.
     */
    public static final String OPT_ALMINITTIME = "alarminittime"; //$NON-NLS-1$
    //Constant Period Interrupt Settings
    public static final String OPT_CONSTINT = "constperiodint"; //$NON-NLS-1$
    public static final String OPT_PERIOD = "period"; //$NON-NLS-1$
    public static final String ITEM_PER05S = "per05s"; //$NON-NLS-1$
    public static final String ITEM_PER1S = "per1s";  //$NON-NLS-1$
    public static final String ITEM_PER1M = "per1m";  //$NON-NLS-1$
    public static final String ITEM_PER1HR = "per1h";  //$NON-NLS-1$

    public static final String ITEM_PER1D = "per1d";  //$NON-NLS-1$
    public static final String ITEM_PER1MONTH = "per1month";  //$NON-NLS-1$
    
    //Interrupt Settings
    public static final String OPT_ALMINT = "alarmint"; //$NON-NLS-1$
    /**
     * The selected item ids contain "Level", which RTCAlarmPriorityCalculator removes.
     */
    public static final String OPT_PRIORITY = "priority"; //$NON-NLS-1$
    
    //tag value
    public static final String SOSC  = "clockSOSC"; //$NON-NLS-1$
    /**
     * Same text as the socket name used literally in ClockLOCOactualvalueCalculator.
     */
    public static final String LOCO = "clockLOCO"; //$NON-NLS-1$
    public static final String ICLK = "ICLK"; //$NON-NLS-1$
    public static final String ICLK_MAX = "ICLK_MAX"; //$NON-NLS-1$
    public static final String DEFAULT_VECTNUMBER = ""; //$NON-NLS-1$
    
    
    private RTCConstants()
    {
    }
}
