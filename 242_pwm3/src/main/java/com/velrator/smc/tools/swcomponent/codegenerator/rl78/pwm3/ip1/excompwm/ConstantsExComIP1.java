/*
 * Holds the string IDs that the calculators and tag classes pass to getOption, getItem and
 * getInputSocket to find sibling settings, plus a few integer bounds. The class is only a
 * namespace: its constructor throws, so the fields are used statically. Some IDs are also written
 * as literals in the calculators, so renaming a value here does not update those places.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.excompwm;

/**
 * <p>
 * IDに関する定数一覧
 * </p>
 */
public class ConstantsExComIP1 {

    /**
     * Instances of Constants class can't be generated.
     */
    private ConstantsExComIP1() {
        // Throwing, rather than only hiding the constructor, also stops instantiation through
        // reflection.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    /**
     * The clock-source option and its item IDs. The suffix is the division ratio that getClock and
     * ClockactualvalueCalculator apply, and plain clk is undivided. getEffective tests the literal
     * "clk" rather than ITEM_FTRD.
     */
    public static final String CLOCKSOURCE         = "clockSource";
    public static final String ITEM_FTRD           = "clk";
    public static final String ITEM_FTRD2          = "clk2";
    public static final String ITEM_FTRD4          = "clk4";
    public static final String ITEM_FTRD8          = "clk8";
    public static final String ITEM_FTRD32         = "clk32";

    /**
     * IDs for the clock edge, the counter operations and the PWM mode option, with its symmetric,
     * asymmetric, underflow and match items.
     */
    public static final String CLOCKEDGE           = "clockEdge";
    public static final String COUNTER0OPERATION   = "count0Operation";
    public static final String COUNTER1OPERATION   = "count1Operation";
    public static final String PWMACT              = "pwmAct";
    public static final String ITEM_SYM            = "Sym";
    public static final String ITEM_ASYM           = "Asym";
    public static final String ITEM_UNDERFLOW      = "underflow";
    public static final String ITEM_MATCH          = "match";

    /**
     * The ms, us, ns and count items are shared by both the period unit and the dead-time unit.
     * ms, us and ns map to scale factors of 1, 1E3 and 1E6. getTRDRegisterValue compares its
     * selection with the literal "count", which is the same string as ITEM_COUNT.
     */
    public static final String PWMPERIOD           = "pwmPeriod";
    /**
     * The item ID of the numeric entry inside the period, dead-time and offset options.
     */
    public static final String ITEM_INPUT          = "input";
    public static final String PWMPERIODUNIT       = "pwmPeriodUnit";
    public static final String ITEM_MS             = "ms";
    public static final String ITEM_US             = "us";
    public static final String ITEM_NS             = "ns";
    public static final String ITEM_COUNT          = "count";

    /**
     * Options whose inputs AsyValueCalculator turns into counts.
     */
    public static final String DEADTIME            = "deadTime";
    public static final String DEADTIMEUNIT        = "deadTimeUnit";

    public static final String PWMOUTPUT1          = "pwmOutput1";
    public static final String PWMOUTPUT2          = "pwmOutput2";
    public static final String PWMOUTPUT3          = "pwmOutput3";

    /**
     * Offset options. The tag classes format options 2 and 3 as hexadecimal.
     */
    public static final String ASYOFSET1           = "AsyOfset1";
    public static final String ASYOFSET2           = "AsyOfset2";
    public static final String ASYOFSET3           = "AsyOfset3";
    public static final String PWM1US              = "Pwm1Unit";
    public static final String PWM2US              = "Pwm2Unit";
    public static final String PWM3US              = "Pwm3Unit";

    /**
     * Option IDs that carry output-pin names in their values.
     */
    public static final String SLOWMODE            = "TRDIOC0psm";
    public static final String SLOWMODE0           = "TRDIOD0psm";
    public static final String SLOWMODE1           = "TRDIOD1psm";

    /**
     * Normal and counter-phase output options for each PWM channel, plus an output delay.
     */
    public static final String PWM1NORMAL          = "pwm1Normal";
    public static final String PWM1COUNTER         = "pwm1Counter";
    public static final String PWM2NORMAL          = "pwm2Normal";
    public static final String PWM2COUNTER         = "pwm2Counter";
    public static final String PWM3NORMAL          = "pwm3Normal";
    public static final String PWM3COUNTER         = "pwm3Counter";
    public static final String OTDELAYC0           = "OTdelayC0";

    /**
     * Initial output level settings and the register reload option.
     */
    public static final String INITIALLEVELENABLE  = "initialLevelEnable";
    public static final String ITEM_ENABLE         = "enable";
    public static final String INITIALLEVEL        = "initialLevel";
    public static final String REGRLD              = "allRegRld";
    public static final String NORMALLEVEL         = "normalLevel";
    public static final String COUNTERLEVEL        = "counterLevel";

    /**
     * Cutoff sources and the per-output cutoff behaviour.
     */
    public static final String INTP0CUTOFF         = "INTP0Cutoff";
    public static final String ELC0CUTOFF          = "ELC0Cutoff";
    public static final String PWM1CUTOFF          = "pwm1Cutoff";
    public static final String PWM1NORMALCUTOFF    = "pwm1NormalCutoff";
    public static final String PWM1COUNTERCUTOFF   = "pwm1CounterCutoff";
    public static final String PWM2NORMALCUTOFF    = "pwm2NormalCutoff";
    public static final String PWM2COUNTERCUTOFF   = "pwm2CounterCutoff";
    public static final String PWM3NORMALCUTOFF    = "pwm3NormalCutoff";
    public static final String PWM3COUNTERCUTOFF   = "pwm3CounterCutoff";

    public static final String PWM3NORMALCT        = "pwm3Ct";

    /**
     * IDs for the A/D trigger options, with the up and down count items and the timing entries for
     * channels 0 and 1.
     */
    public static final String OPTAD0              = "optAD0";
    public static final String OPTAD1              = "optAD1";
    public static final String OPTAD0MD            = "optAD0TrgMd";
    public static final String OPTAD1MD            = "optAD1TrgMd";
    public static final String ITEM_UP             = "up";
    public static final String ITEM_DN             = "dn";
    public static final String OPTAD0TM            = "AD0Tm";
    public static final String OPTAD1TM            = "AD1Tm";
    public static final String OPTAD0US            = "AD0Tmus";
    public static final String OPTAD1US            = "AD1Tmus";

    /**
     * Integer bounds, not IDs. getTRDGRAValue clamps with its own literals 4 and 65535, so
     * changing these fields does not move that clamp.
     */
    public static final int    IADMIN              = 0;
    public static final int    IMIN                = 4;
    public static final int    IMAX                = 65533;

    /**
     * interrupt checkbox
     */
    public static final String INTERRUPTCOMPAREA0  = "interruptCompareA0";
    /**
     * Remaining interrupt enable checkbox IDs for compare matches and overflow.
     */
    public static final String INTERRUPTCOMPAREA1  = "interruptCompareA1";
    public static final String INTERRUPTCOMPAREB0  = "interruptCompareB0";
    public static final String INTERRUPTCOMPAREB1  = "interruptCompareB1";
    public static final String INTERRUPTOVERFLOW   = "interruptOverflow1";

    /*-------------------------------*
     * チャンネル0/1共通定数                 *
     *-------------------------------*/
    /**
     * INTTRD0の割り込み優先順位
     */
    public static final String PRIORITY0           = "priority0";
    /**
     * INTTRD1の割り込み優先順位
     */
    public static final String PRIORITY1           = "priority1";

    /**
     * 間引き
     */
    // 共通
    public static final String FSTTHIN             = "opt1stThin";

    // ch0
    public static final String AD0THIN = "optAD0Thin";
    /**
     * Thinning option IDs for channels 0 and 1, with the selector option.
     */
    public static final String RD0THIN             = "optRD0Thin";

    // ch1
    public static final String AD1THIN = "optAD1Thin";
    public static final String RD1THIN             = "optRD1Thin";
    public static final String THINSEL = "optThinSel";

    /**
     * TimerRD Clock・Clock disableを表すsocket
     */
    public static final String SOCKET_CLOCK         = "timerRDClock";

    /**
     * The clock-effect socket. An issue on it makes the divided clock choices unusable in both
     * calculators.
     */
    public static final String SOCKET_CLOCK_EFFECT  = "fclk_timerRDClock";

}
