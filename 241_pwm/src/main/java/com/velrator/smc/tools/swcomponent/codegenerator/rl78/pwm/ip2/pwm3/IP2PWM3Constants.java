package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm3;

/**
 * Option, item and socket IDs that look up peers by string. They must match the IDs in the
 * component's configuration, or the lookups find nothing.
 */
public final class IP2PWM3Constants {

    /**
     * Throwing here means even a reflective call cannot create an instance.
     */
    private IP2PWM3Constants() {
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    public static final String IP2PWM3ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm3";

    // item id of type
    public static final String TYPE_TRD = "TRD";

    // option id under Clock setting
    public static final String OPT_CLOCKSOURCE = "clockSource";
    // item id under clock source
    public static final String ITM_FTRD = "clk"; // 1
    /**
     * ClockfTRDValueCalculator divides the clock by 2, 4, 8 or 32 according to these IDs. ITM_FTRD
     * stays undivided and skips the fCLK socket check.
     */
    public static final String ITM_FTRD2 = "clk2"; // 1/2
    public static final String ITM_FTRD4 = "clk4"; // 1/4
    public static final String ITM_FTRD8 = "clk8"; // 1/8
    public static final String ITM_FTRD32 = "clk32"; // 1/32

    // option id under Counter setting
    public static final String OPT_TRDOPERATION = "count0Operation";
    public static final String OPT_PWMPERIOD = "pwmPeriod";
    /**
     * Item under pwmPeriod that WaitTimeBValueCalculator casts to DynamicItem. The selection must
     * be a DynamicItem.
     */
    public static final String ITM_INPUT = "input";

    /**
     * Unit of the PWM period. Its items are ms, us, ns, or count for a raw register count.
     */
    public static final String OPT_PWMPERIOD_UNIT = "pwmPeriodUnit";
    public static final String ITM_MS = "ms";
    public static final String ITM_US = "us";
    public static final String ITM_NS = "ns";
    public static final String ITM_COUNT = "count";

    // option id for TRDIOA0 setting
    public static final String OPT_PINAPERIOD = "pinAPeriod";
    public static final String OPT_PINAPERIOD_UNIT = "pinAPeriodUnit";
    public static final String OPT_PINADELAY = "pinADelayTime";

    // option id for TRDIOB0 setting
    public static final String OPT_PINBPERIOD = "pinBPeriod";
    /**
     * Unit option whose changes trigger recalculation of the TRDIOB0 wait time.
     */
    public static final String OPT_PINBPERIOD_UNIT = "pinBPeriodUnit";
    public static final String OPT_PINBDELAY = "pinBDelayTime";
    public static final String OPT_PINBWAIT = "pinBWaitTime";
    public static final String OPT_PINBWAIT_UNIT = "pinBWaitTimeUnit";

    // option id for PWM Output setting
    public static final String OPT_PINAOUT = "TRDIOA0InitialLevel";
    public static final String OPT_PINBOUT = "TRDIOB0InitialLevel";

    // option id for INTP0 cutoff setting
    public static final String OPT_CUTSRC_INTP0 = "INTP0Cutoff";

    // item id of INTP0 cutoff signal
    public static final String ITM_DISABLE = "disable";
    public static final String ITM_ENABLE = "enable";

    // option id for ELC0 cutoff setting
    public static final String OPT_CUTSRC_ELC = "ELC0Cutoff";

    // option id for PinA cutoff state setting
    public static final String OPT_PINA_CUTSTATE = "TRDIOA0Cutoff";

    // option id for PinB cutoff state setting
    public static final String OPT_PINB_CUTSTATE = "TRDIOB0Cutoff";

    // option id for Interrupt setting
    public static final String OPT_INT_COMPA = "interruptCompareA0";
    public static final String OPT_INT_COMPB = "interruptCompareB0";
    public static final String OPT_INT_OVERFLOW = "interruptOverflow0";
    public static final String OPT_INT_PRIORITY = "INTTRD0Priority";

    // input socket
    public static final String INSOCKET_FTRD = "timerRDClock";
    /**
     * The clock calculator checks this socket only for divided clock items.
     */
    public static final String INSOCKET_FCLK_FTRD = "fclk_timerRDClock";

}
