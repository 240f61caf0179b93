/*
 * Collects the string keys and numeric limits that the setting calculators use to fetch options,
 * items, input sockets and selection ids from the peer option source. For example,
 * DeadTimeValueCalculator fetches clockSource, pwmPeriod, pwmPeriodUnit and deadTimeUnit by these
 * keys. It also compares the active selection against the ITEM_ values. The class holds no state,
 * and every member is a static constant. The value "input" serves two roles: it is the item id
 * inside pwmPeriod and deadTime, and it is also a clockSource selection id that the dead-time
 * calculator checks when the clock is not effective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip2.excompwm;

/**
 * Members are only ever read statically, so the class never needs an instance.
 */
public class ConstantsExComIP2 {
    /**
     * private Constructor
     */
    private ConstantsExComIP2() {
        // Throwing here, rather than only hiding the constructor, makes reflective instantiation
        // fail too.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
    
    // clockSource
    public static final String CLOCKSOURCE = "clockSource";
    /**
     * For this clockSource selection, getClock applies no divider and uses only the socket value
     * divided by 1000.
     */
    public static final String ITEM_FTRD  = "clk";
    /**
     * Selecting this makes getClock halve the clock, so a socket value of 32000 gives 16.
     */
    public static final String ITEM_FTRD2 = "clk2";
    /**
     * Selecting this makes getClock divide the clock by 4.
     */
    public static final String ITEM_FTRD4 = "clk4";
    /**
     * Selecting this makes getClock divide the clock by 8, so a socket value of 32000 gives 4.
     */
    public static final String ITEM_FTRD8 = "clk8";
    /**
     * Selecting this makes getClock divide the clock by 32.
     */
    public static final String ITEM_FTRD32 = "clk32";
    
    // clockEdge
    public static final String CLOCKEDGE = "clockEdge";
    
    // count0Operation
    public static final String COUNTER0OPERATION = "count0Operation";
    
    // count1Operation
    public static final String COUNTER1OPERATION = "count1Operation";
    
    // pwmAct
    public static final String PWMACT = "pwmAct";
    /**
     * Selection ids of pwmAct; they are matched by exact string equality, so case matters.
     */
    public static final String ITEM_SYM = "Sym";
    public static final String ITEM_ASYM = "Asym";

    // underflow / match
    public static final String ITEM_UNDERFLOW = "underflow";
    /**
     * Alternative selection id alongside ITEM_UNDERFLOW; like every id here, it must match the
     * option's id exactly.
     */
    public static final String ITEM_MATCH = "match";
    
    // pwmPeriod
    public static final String PWMPERIOD = "pwmPeriod";
    
    // pwmPeriod input
    public static final String ITEM_INPUT = "input";
    
    // pwmPeriodUnit
    public static final String PWMPERIODUNIT = "pwmPeriodUnit";

    // units: ms, us, ns, count
    public static final String ITEM_MS = "ms";
    /**
     * For a microsecond dead time, the calculator uses a factor of 1000 and three decimals. With a
     * divided clock of 32000, an input of 2 gives 2 * 32000 / 1000 = 64, and the register is
     * (int)(64 + 0.5) = 64.
     */
    public static final String ITEM_US = "us";
    /**
     * For nanoseconds, the calculator uses a factor of 1000000 and rounds the displayed value to
     * zero decimals.
     */
    public static final String ITEM_NS = "ns";
    /**
     * When this unit is active, the input is taken directly as the register count, with a minimum
     * of 2 and no clock scaling. For the period, a count is simply halved before the dead-time
     * maximum is derived.
     */
    public static final String ITEM_COUNT = "count";
    
    // deadTime
    public static final String DEADTIME     = "deadTime";

    // deadTimeUnit
    public static final String DEADTIMEUNIT = "deadTimeUnit";

    // pwmOutput1
    public static final String PWMOUTPUT1 = "pwmOutput1";

    // pwmOutput2
    public static final String PWMOUTPUT2 = "pwmOutput2";

    // pwmOutput3
    public static final String PWMOUTPUT3 = "pwmOutput3";

    // asyOfsset1
    public static final String ASYOFSET1 = "AsyOfset1";

    // asyOfsset2
    public static final String ASYOFSET2 = "AsyOfset2";

    // asyOfsset3
    public static final String ASYOFSET3 = "AsyOfset3";

    // pwm1 us
    public static final String PWM1US = "Pwm1Unit";

    // pwm2 us
    public static final String PWM2US = "Pwm2Unit";

    // pwm3 us
    public static final String PWM3US = "Pwm3Unit";
    
    // slowMode
    public static final String SLOWMODE = "TRDIOC0psm";
    
    // slowMode0
    public static final String SLOWMODE0 = "TRDIOD0psm";
    
    // slowMode1
    public static final String SLOWMODE1 = "TRDIOD1psm";
    
    // pwm1Normal
    public static final String PWM1NORMAL = "pwm1Normal";
    
    // pwm1Counter
    public static final String PWM1COUNTER = "pwm1Counter";
    
    // pwm2Normal
    public static final String PWM2NORMAL = "pwm2Normal";
    
    // pwm2Counter
    public static final String PWM2COUNTER = "pwm2Counter";
    
    // pwm3Normal
    public static final String PWM3NORMAL = "pwm3Normal";
    
    // pwm3Counter
    public static final String PWM3COUNTER = "pwm3Counter";
    
    // initialLevelEnable
    public static final String INITIALLEVELENABLE = "initialLevelEnable";
    
    // initialLevelEnable_input
    public static final String ITEM_ENABLE = "enable";
    
    // initialLevel
    public static final String INITIALLEVEL = "initialLevel";
    
    // normalLevel
    public static final String NORMALLEVEL = "normalLevel";    
    
    // counterLevel
    public static final String COUNTERLEVEL = "counterLevel";
   
    // cutoffInterrupt
    public static final String INTP0CUTOFF = "INTP0Cutoff";
    
    // cutoffELC
    public static final String ELC0CUTOFF = "ELC0Cutoff";
        
    // pwmCutoff
    public static final String PWM1CUTOFF = "pwm1Cutoff";
        
    // pwm1NormalCutoff
    public static final String PWM1NORMALCUTOFF = "pwm1NormalCutoff";
        
    // pwm1CounterCutoff
    public static final String PWM1COUNTERCUTOFF = "pwm1CounterCutoff";
    
    // pwm2NormalCutoff
    public static final String PWM2NORMALCUTOFF = "pwm2NormalCutoff";
        
    // pwm2CounterCutoff
    public static final String PWM2COUNTERCUTOFF = "pwm2CounterCutoff";
        
    // pwm3NormalCutoff
    public static final String PWM3NORMALCUTOFF = "pwm3NormalCutoff";
        
    // pwm3CounterCutoff
    public static final String PWM3COUNTERCUTOFF = "pwm3CounterCutoff";
        
    //pwm3Ct
    public static final String PWM3NORMALCT = "pwm3Ct";
        
    // optAD0
    public static final String OPTAD0 = "optAD0";
    
    // optAD1
    public static final String OPTAD1 = "optAD1";
    
    //optAD0TrgMd
    public static final String OPTAD0MD = "optAD0TrgMd";
    
    //optAD1TrgMd
    public static final String OPTAD1MD = "optAD1TrgMd";
    
    //optAD0TrgMd_UP
    public static final String ITEM_UP = "up";
    
    //optAD0TrgMd_DN
    public static final String ITEM_DN = "dn";
        
    //optAD0TrgTm
    public static final String OPTAD0TM = "AD0Tm";
    //optAD1TrgTm
    public static final String OPTAD1TM = "AD1Tm";
    
    //optAD0TrgTmus
    public static final String OPTAD0US = "AD0Tmus";
    //optAD1TrgTmus
    public static final String OPTAD1US = "AD1Tmus";
    
    //optAD0TrgTm_MIN
    public static final int IADMIN = 0;
    // range limits
    public static final int IMIN = 4;
    /**
     * getMaxValue returns this value after raising a DoubleFormatIssue when the pwmPeriod input
     * cannot be parsed.
     */
    public static final int IMAX = 65533;
    
    // opt1stCyc
    public static final String FIRSTCYC = "opt1stCyc";
    
    // optAD0Thin
    public static final String AD0THIN = "optAD0Thin";
    
    
    // optAD1Thin
    public static final String AD1THIN = "optAD1Thin";
    
    // optRD0Thin
    public static final String RD0THIN = "optRD0Thin";
    
    // optRD1Thin
    public static final String RD1THIN = "optRD1Thin";
    
    // optThinSel
    public static final String THINSEL = "optThinSel";
        
    // interruptCompareA0
    public static final String INTERRUPTCOMPAREA0 = "interruptCompareA0";
    
    // interruptCompareA1
    public static final String INTERRUPTCOMPAREA1 = "interruptCompareA1";
    
    // interruptCompareB0
    public static final String INTERRUPTCOMPAREB0 = "interruptCompareB0";
    
    // interruptCompareB1
    public static final String INTERRUPTCOMPAREB1 = "interruptCompareB1";
    
    // interruptOverflow1
    public static final String INTERRUPTOVERFLOW = "interruptOverflow1";
    
    // priority0
    public static final String PRIORITY0 = "priority0";
    
    // priority1
    public static final String PRIORITY1 = "priority1";
    
    /* ==== Socket ==== */

    public static final String SOCKET_CLOCK   = "timerRDClock";
    /**
     * Second socket key paired with SOCKET_CLOCK. The dead-time calculator looks up SOCKET_CLOCK
     * and reads its value as a Double.
     */
    public static final String SOCKET_CLOCK_EFFECT = "fclk_timerRDClock";
}
