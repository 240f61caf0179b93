/*
 * Holds the string IDs and numeric factors that the period calculator and tag value classes of
 * this package share. These are option IDs (OPT_), item IDs (ITM_), input socket names, unit
 * multipliers and decimal scales. Lookups match these strings by equality, so each value must
 * equal the ID used by the option source. The class cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.kb3pwm;

public class IP2KB3PWMMConstants {

	/**
	 * Equals the package name of these classes.
	 */
	public static final String IP2KB3PWMID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.kb3pwm";
	
	// Unit
	public static final long UNIT_1000 = 1000L;
	public static final long UNIT_1000000 = 1000000L;
	public static final long UNIT_1000000000 = 1000000000L;
	
	/**
	 * These are fraction digit counts for period values: 6 when the unit is ms, 3 when it is us,
	 * and 0 for ns and count.
	 */
	public static final int SCALE_0 = 0;
	public static final int SCALE_3 = 3;
	public static final int SCALE_6 = 6;
	
	/* Socket */
	public static final String INSOCKET_CLOCK_VALUE = "timerClockValue";
	public static final String INSOCKET_CLOCK_SOURCE = "timerClockSource";
	
	public static final String ITM_ENABLE = "enable";
	public static final String ITM_DISABLE = "disable";
	
	/* Operation Clock */
	public static final String OPT_OPERATION_CLOCK = "operationClock";
	public static final String ITM_CLOCK_CK0 = "ck0";
	public static final String ITM_CLOCK_CK1 = "ck1";
	
	/* Clock Source */
	public static final String OPT_CLOCK_SOURCE = "clockSource";
	/**
	 * For each clk item with a number suffix, the calculator divides the clock by that number;
	 * plain "clk" leaves the clock undivided and is the only choice accepted when the clock source
	 * is fHOCO.
	 */
	public static final String ITM_CLOCK_SOURCE_FTRD = "clk";
	public static final String ITM_CLOCK_SOURCE_FTRD_2 = "clk2";
	public static final String ITM_CLOCK_SOURCE_FTRD_4 = "clk4";
	public static final String ITM_CLOCK_SOURCE_FTRD_8 = "clk8";
	public static final String ITM_CLOCK_SOURCE_FTRD_16 = "clk16";
	public static final String ITM_CLOCK_SOURCE_FTRD_32 = "clk32";

	/* Operation Mode */
	public static final String OPT_OPERATION_MODE = "operationMode";
	public static final String ITM_MODE_STANDALONE = "standalone";
	public static final String ITM_MODE_INTERLOCKED = "interlocked";
	
	/* Output Period */
	public static final String OPT_OUTPUT_PERIOD = "outputPeriod";
	/**
	 * ITM_ASYNCH holds "differPeriod" and ITM_SYNCH holds "samePeriod"; lookups compare these
	 * strings, not the constant names.
	 */
	public static final String ITM_ASYNCH = "differPeriod";
	public static final String ITM_SYNCH = "samePeriod";
	
	/* Operation */
	public static final String OPT_TRD_COUNTER0_OPERATION = "count0Operation";
	public static final String OPT_TRD_COUNTER1_OPERATION = "count1Operation";
	
	/* PWM Period */
	public static final String OPT_PWM_PERIOD0 = "pwmPeriod";
	public static final String OPT_PWM_PERIOD1 = "pwmPeriod1";
	public static final String ITM_INPUT = "input";
		
	/* PWM Period Unit */
	public static final String OPT_PWM_PERIOD_UNIT0 = "pwmPeriodUnit";
	public static final String OPT_PWM_PERIOD_UNIT1 = "pwmPeriodUnit1";
	/**
	 * With ITM_COUNT the period is entered as a raw count; with ms, us or ns it is entered as a
	 * time that the calculator scales by the clock.
	 */
	public static final String ITM_MS = "ms";
	public static final String ITM_US = "us";
	public static final String ITM_NS = "ns";
	public static final String ITM_COUNT = "count";
	
	/* Output */
	public static final String OPT_TRDGRB0 = "TRDIOB0Output";
	public static final String OPT_TRDGRB0_DUTY = "TRDIOB0Duty";
	public static final String OPT_TRDGRB0_OUTPUT = "TRDIOB0Selection";
	public static final String OPT_TRDGRB0_ACTIVELEVEL = "TRDIOB0ActiveLevel";

	public static final String OPT_TRDGRD0 = "TRDIOD0Output";
	public static final String OPT_TRDGRD0_DUTY = "TRDIOD0Duty";
	public static final String OPT_TRDGRD0_OUTPUT = "TRDIOD0Selection";
	public static final String OPT_TRDGRD0_ACTIVELEVEL = "TRDIOD0ActiveLevel";

	public static final String OPT_TRDGRB1 = "TRDIOB1Output";
	public static final String OPT_TRDGRB1_DUTY = "TRDIOB1Duty";
	public static final String OPT_TRDGRB1_OUTPUT = "TRDIOB1Selection";
	public static final String OPT_TRDGRB1_ACTIVELEVEL = "TRDIOB1ActiveLevel";

	public static final String OPT_TRDGRC1 = "TRDIOC1Output";
	public static final String OPT_TRDGRC1_DUTY = "TRDIOC1Duty";
	public static final String OPT_TRDGRC1_OUTPUT = "TRDIOC1Selection";
	public static final String OPT_TRDGRC1_ACTIVELEVEL = "TRDIOC1ActiveLevel";

	public static final String OPT_TRDGRD1 = "TRDIOD1Output";
	public static final String OPT_TRDGRD1_DUTY = "TRDIOD1Duty";
	public static final String OPT_TRDGRD1_OUTPUT = "TRDIOD1Selection";
	public static final String OPT_TRDGRD1_ACTIVELEVEL = "TRDIOD1ActiveLevel";

	public static final String OPT_TRDGRA1 = "TRDIOA1Output";
	public static final String OPT_TRDGRA1_DUTY = "TRDIOA1Duty";
	public static final String OPT_TRDGRA1_OUTPUT = "TRDIOA1Selection";
	public static final String OPT_TRDGRA1_ACTIVELEVEL = "TRDIOA1ActiveLevel";
	
	/* Forced-Cutoff */
	public static final String OPT_ENABLE_FORCED_CUTOFF_INTP0 = "INTP0Cutoff";
	public static final String OPT_ENABLE_FORCED_CUTOFF_ELC = "ELC0Cutoff";
	public static final String OPT_TRDIOB0_PIN_OUTPUT = "TRDIOB0Cutoff";
	public static final String OPT_TRDIOD0_PIN_OUTPUT = "TRDIOD0Cutoff";
	public static final String OPT_TRDIOA1_PIN_OUTPUT = "TRDIOA1Cutoff";
	public static final String OPT_TRDIOB1_PIN_OUTPUT = "TRDIOB1Cutoff";
	public static final String OPT_TRDIOC1_PIN_OUTPUT = "TRDIOC1Cutoff";
	public static final String OPT_TRDIOD1_PIN_OUTPUT = "TRDIOD1Cutoff";
	
	/* Interrupt TRDGRA0/TRDGRA1 - Compare Match */
	public static final String OPT_ENABLE_TRDGRA0_COMPARE_MATCH_INT = "interruptCompareA0";
	public static final String OPT_ENABLE_TRDGRA1_COMPARE_MATCH_INT = "interruptCompareA1";

	/* Interrupt Priority */
	public static final String OPT_INTTRD0_PRIORITY = "INTTRD0Priority";
	public static final String OPT_INTTRD1_PRIORITY = "INTTRD1Priority";
	
	/**
	 * Throwing here makes even a reflective instantiation fail.
	 */
	private IP2KB3PWMMConstants(){
        throw new IllegalAccessError("Utility class");
    }
}
