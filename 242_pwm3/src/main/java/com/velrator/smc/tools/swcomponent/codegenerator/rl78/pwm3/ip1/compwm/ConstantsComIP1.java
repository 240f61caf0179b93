package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.compwm;

/**
 * Constants class, holds all constants, used in Generator
 * 
 */
public class ConstantsComIP1 {
	
	/**
     * CLOCKSOURCE
     */
    public static final String CLOCKSOURCE = "clockSource";
    
    /**
     * ITEM_FTRD
     */
    public static final String ITEM_FTRD = "clk";
    
    /**
     * ITEM_FTRD2
     */
    public static final String ITEM_FTRD2 = "clk2";
    
    /**
     * ITEM_FTRD4
     */
    public static final String ITEM_FTRD4 = "clk4";
    
    /**
     * ITEM_FTRD8
     */
    public static final String ITEM_FTRD8 = "clk8";
    
    /**
     * ITEM_FTRD32
     */
    public static final String ITEM_FTRD32 = "clk32";
    
	/**
     * CLOCKEDGE
     */
    public static final String CLOCKEDGE = "clockEdge";
    
    /**
     * COUNTER0OPERATION
     */
    public static final String COUNTER0OPERATION = "count0Operation";
    
    /**
     * COUNTER1OPERATION
     */
    public static final String COUNTER1OPERATION = "count1Operation";
    
    /**
     * REGISTER
     */
    public static final String REGISTER = "registerSetting";
    
    /**
     * ITEM_UNDERFLOW
     */
    public static final String ITEM_UNDERFLOW = "underflow";
    
    /**
     * ITEM_MATCH
     */
    public static final String ITEM_MATCH = "match";
    
    /**
     * PWMPERIOD
     */
    public static final String PWMPERIOD = "PWMperiod";
    
    /**
     * ITEM_INPUT
     */
    public static final String ITEM_INPUT = "input";
    
    /**
     * PWMPERIODUNIT
     */
    public static final String PWMPERIODUNIT = "pwmPeriodUnit";
    
    /**
     * ITEM_MS
     */
    public final static String ITEM_MS = "ms";
    
    /**
     * ITEM_US
     */
    public final static String ITEM_US = "us";
    
    /**
     * ITEM_NS
     */
    public final static String ITEM_NS = "ns";
    
    /**
     * ITEM_COUNT
     */
    public final static String ITEM_COUNT = "count";
    
    /**
     * DEADTIME
     */
    public final static String DEADTIME = "deadTime";
    
    /**
     * DEADTIMEUNIT
     */
    public final static String DEADTIMEUNIT = "deadTimeUnit";
    
    /**
     * PWMOUTPUT1
     */
    public final static String PWMOUTPUT1 = "pwmOutput1";
    
    /**
     * PWMOUTPUT2
     */
    public final static String PWMOUTPUT2 = "pwmOutput2";
    
    /**
     * PWMOUTPUT3
     */
    public final static String PWMOUTPUT3 = "pwmOutput3";
    
    /**
     * SLOWMODE
     */
    public final static String SLOWMODE = "TRDIOC0psm";
    
    /**
     * SLOWMODE0
     */
    public final static String SLOWMODE0 = "TRDIOD0psm";
    
    /**
     * SLOWMODE1
     */
    public final static String SLOWMODE1 = "TRDIOD1psm";
    
    /**
     * INITIALLEVELENABLE
     */
    public final static String INITIALLEVELENABLE = "initialLevelEnable";
    
    /**
     * ITEM_ENABLE
     */
    public final static String ITEM_ENABLE = "enable";
    
    /**
     * INITIALLEVEL
     */
    public final static String INITIALLEVEL = "initialLevel";
    
    /**
     * NORMALLEVEL
     */
    public final static String NORMALLEVEL = "normalLevel";
    
    /**
     * COUNTERLEVEL
     */
    public final static String COUNTERLEVEL = "counterLevel";
    
    /** INTP0CUTOFF */
    public final static String INTP0CUTOFF = "INTP0Cutoff";
    
    /** ELC0CUTOFF */
    public final static String ELC0CUTOFF = "ELC0Cutoff";
    
    /** PWM1CUTOFF */
    public final static String PWM1CUTOFF = "pwm1Cutoff";
    
    /** PWM1NORMALCUTOFF */
    public final static String PWM1NORMALCUTOFF = "pwm1NormalCutoff";
    
    /** PWM1COUNTERCUTOFF */
    public final static String PWM1COUNTERCUTOFF = "pwm1CounterCutoff";
    
    /** PWM2NORMALCUTOFF */
    public final static String PWM2NORMALCUTOFF = "pwm2NormalCutoff";
    
    /** PWM2COUNTERCUTOFF */
    public final static String PWM2COUNTERCUTOFF = "pwm2CounterCutoff";
    
    /** PWM3NORMALCUTOFF */
    public final static String PWM3NORMALCUTOFF = "pwm3NormalCutoff";
    
    /** PWM3COUNTERCUTOFF */
    public final static String PWM3COUNTERCUTOFF = "pwm3CounterCutoff";
    
    /**
     * INTERRUPTCOMPAREA0
     */
    public final static String INTERRUPTCOMPAREA0 = "interruptCompareA0";
    
    /**
     * INTERRUPTCOMPAREA1
     */
    public final static String INTERRUPTCOMPAREA1 = "interruptCompareA1";
    
    /**
     * INTERRUPTCOMPAREB0
     */
    public final static String INTERRUPTCOMPAREB0 = "interruptCompareB0";
    
    /**
     * INTERRUPTCOMPAREB1
     */
    public final static String INTERRUPTCOMPAREB1 = "interruptCompareB1";
    
    /**
     * INTERRUPTOVERFLOW
     */
    public final static String INTERRUPTOVERFLOW = "interruptOverflow1";
    
    /**
     * PRIORITY0
     */
    public final static String PRIORITY0 = "priority0";
    
    /**
     * PRIORITY1
     */
    public final static String PRIORITY1 = "priority1";
    
    /**
     * SOCKET_CLOCK
     */
    public static final String SOCKET_CLOCK = "timerRDClock";
    
    /**
	 * SOCKET_CLOCK_EFFECT
	 */
	public static final String SOCKET_CLOCK_EFFECT = "fclk_timerRDClock";
	
    /** 
     * Constructor
     */
    private ConstantsComIP1() {
        // not used
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
