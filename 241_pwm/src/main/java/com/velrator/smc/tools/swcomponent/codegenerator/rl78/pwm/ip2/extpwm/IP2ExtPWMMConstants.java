/*
 * Holds the option, item, input-socket, pin and channel key strings and the numeric unit and scale
 * values for the external PWM settings. The period and duty calculators in this package use these
 * keys to find their peer options and clock socket and to test which items are active. A key must
 * match its setting's string exactly, so lookups depend on the value, not on the constant's name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.extpwm;

/**
 * constants for IP2ExtPWM 
 *
 */
public class IP2ExtPWMMConstants {

	/**
	 * The identifier string is the package name written out in full.
	 */
	public static final String		IP2EXTPWMID						= "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.extpwm";

	/**
	 * Powers of ten, typed long so they can be multiplied against long values.
	 */
	public static final long		UNIT_1000						= 1000;
	public static final long		UNIT_1000000					= 1000000;
	public static final long		UNIT_1000000000					= 1000000000;

	/**
	 * Digit counts; the duty calculator passes SCALE_3 as the number of fractional digits when it
	 * rounds its limits and its actual duty.
	 */
	public static final int			SCALE_0							= 0;
	public static final int			SCALE_3							= 3;
	public static final int			SCALE_6							= 6;

	/**
	 * Channel identifiers are strings, so "01" keeps its leading zero and is a value separate from
	 * "0" and "1".
	 */
	public static final String		CHANNEL_0						= "0";
	public static final String		CHANNEL_1						= "1";
	public static final String		CHANNEL_01						= "01";
	
	public static final String		PIN_TRDIOD0						= "TRDIOD0";
	public static final String		PIN_TRDIOD1						= "TRDIOD1";

	/**
	 * The calculators fetch this input socket, register it as a recalculation trigger, and cast
	 * its value to Double as the timer clock frequency.
	 */
	public static final String		INSOCKET_FTRD					= "timerRDClock";
	public static final String		INSOCKET_FCLK_FTRD				= "fclk_timerRDClock";
	/**
	 * The selected clock item gives the division factor through CalculatorUtility.getDivision in
	 * the time-unit period formulas.
	 */
	public static final String		OPT_CLOCK_SOURCE				= "clockSource";
	public static final String		ITM_CLOCK_SOURCE_FTRD			= "clk";
	public static final String		ITM_CLOCK_SOURCE_FTRD_2			= "clk2";
	public static final String		ITM_CLOCK_SOURCE_FTRD_4			= "clk4";
	public static final String		ITM_CLOCK_SOURCE_FTRD_8			= "clk8";
	public static final String		ITM_CLOCK_SOURCE_FTRD_32		= "clk32";
	/**
	 * When this item is active, both calculators skip the clock socket and treat the period as a
	 * raw count, the same as the count unit.
	 */
	public static final String		ITM_CLOCK_SOURCE_TRDCLK			= "TRDCLK";

	public static final String		OPT_EXTERNAL_CLOCK_EDGE			= "clockEdge";
	/**
	 * The key string differs from the constant name, so find usages by the string value.
	 */
	public static final String		OPT_TRD_COUNTER_OPERATION		= "count0Operation";
	public static final String		OPT_TRD_COUNTER_RESTART			= "TRDCounterRestart";
	public static final String		ITM_COUNTER_RISING				= "atRisingEdge";
	public static final String		ITM_COUNTER_FALLING				= "atFallingEdge";
	public static final String		ITM_COUNTER_BOTH				= "atBothEdges";

	/**
	 * The duty calculator reads the period as the input of the ITM_PWM_PERIOD_VALUE item under
	 * this option.
	 */
	public static final String		OPT_PWM_PERIOD					= "pwmPeriod";
	public static final String		ITM_PWM_PERIOD_VALUE			= "input";
	public static final String		OPT_PWM_PERIOD_UNIT				= "pwmPeriodUnit";
	public static final String		ITM_MS							= "ms";
	public static final String		ITM_US							= "us";
	public static final String		ITM_NS							= "ns";
	/**
	 * With the count unit, register = count - 1, so 1000 gives 999. With ms, us or ns, register =
	 * round(period * clock / (division * scale)) - 1, where the scale comes from this unit option.
	 */
	public static final String		ITM_COUNT						= "count";

	/**
	 * The key names the pin output rather than the register in the constant's name.
	 */
	public static final String		OPT_TRDGRB0						= "TRDIOB0Output";
	/**
	 * Item names compared by isActive, not boolean values.
	 */
	public static final String		ITM_CHECKED						= "checked";
	public static final String		ITM_UNCHECKED					= "unchecked";

	public static final String		ITM_ENABLE						= "enable";
	public static final String		ITM_DISABLE						= "disable";
	
	/**
	 * Duty option keys pair each output with a separate value item.
	 */
	public static final String		OPT_TRDGRB0_DUTY				= "TRDGRB0Duty";
	public static final String		ITM_TRDGRB0_DUTY_VALUE			= "TRDGRB0DutyValue";
	public static final String		OPT_TRDGRB0_OUTPUT_DELAY_TIME	= "TRDGRB0OutputDelayTime";
	public static final String		OPT_TRDCMPB0					= "TRDIOD0Output";
	public static final String		OPT_TRDCMPB0_DUTY				= "TRDCMPB0Duty";
	public static final String		ITM_TRDCMPB0_DUTY_VALUE			= "TRDCMPB0DutyValue";
	public static final String		OPT_TRDCMPB0_OUTPUT_DELAY_TIME	= "TRDCMPB0OutputDelayTime";

	public static final String		OPT_TRDGRB1						= "TRDIOB1Output";
	public static final String		OPT_TRDGRB1_DUTY				= "TRDGRB1Duty";
	public static final String		ITM_TRDGRB1_DUTY_VALUE			= "TRDGRB1DutyValue";
	public static final String		OPT_TRDGRB1_OUTPUT_DELAY_TIME	= "TRDGRB1OutputDelayTime";
	public static final String		OPT_TRDCMPB1					= "TRDIOD1Output";
	public static final String		OPT_TRDCMPB1_DUTY				= "TRDCMPB1Duty";
	public static final String		ITM_TRDCMPB1_DUTY_VALUE			= "TRDCMPB1DutyValue";
	public static final String		OPT_TRDCMPB1_OUTPUT_DELAY_TIME	= "TRDCMPB1OutputDelayTime";

	public static final String		OPT_TRDIOB0_INITIAL_OUTPUT		= "TRDIOB0InitialLevel";
	public static final String		OPT_TRDIOB0_OUTPUT_LEVEL		= "TRDIOB0ActiveLevel";
	public static final String		OPT_TRDIOD0_INITIAL_OUTPUT		= "TRDIOD0InitialLevel";
	public static final String		OPT_TRDIOD0_OUTPUT_LEVEL		= "TRDIOD0ActiveLevel";
	public static final String		OPT_TRDIOD0_PIN_SLOW_MODE		= "TRDIOD0PinSlowMode";
	public static final String		OPT_TRDIOB1_INITIAL_OUTPUT		= "TRDIOB1InitialLevel";
	public static final String		OPT_TRDIOB1_OUTPUT_LEVEL		= "TRDIOB1ActiveLevel";
	public static final String		OPT_TRDIOD1_INITIAL_OUTPUT		= "TRDIOD1InitialLevel";
	public static final String		OPT_TRDIOD1_OUTPUT_LEVEL		= "TRDIOD1ActiveLevel";
	public static final String		OPT_TRDIOD1_PIN_SLOW_MODE		= "TRDIOD1PinSlowMode";

	/**
	 * Gate-function and gate-pattern keys exist once per channel, suffixed 0 and 1.
	 */
	public static final String		OPT_TRDIOB0_GATE_FUNCTION		= "TRDIOB0GateFunction";
	public static final String 		OPT_TRDIOD0_GATE_FUNCTION		= "TRDIOD0GateFunction";
	public static final String		OPT_TRD0_GATE_PATTERN_SELECTION	= "TRD0GatePatternSelection";
	public static final String		OPT_TRD0_GATE_PATTERN			= "TRD0GatePattern";
	public static final String		OPT_TRDIOB1_GATE_FUNCTION		= "TRDIOB1GateFunction";
	public static final String 		OPT_TRDIOD1_GATE_FUNCTION		= "TRDIOD1GateFunction";
	public static final String		OPT_TRD1_GATE_PATTERN_SELECTION	= "TRD1GatePatternSelection";
	public static final String		OPT_TRD1_GATE_PATTERN			= "TRD1GatePattern";

	public static final String		OPT_TRDIOB0_DITHERING			= "TRDIOB0DitheringFunction";
	public static final String 		OPT_TRDIOD0_DITHERING			= "TRDIOD0DitheringFunction";
	public static final String		OPT_TRD0_DITHERING_PATTERN		= "TRD0DitheringPattern";
	public static final String		OPT_TRDIOB1_DITHERING			= "TRDIOB1DitheringFunction";
	public static final String 		OPT_TRDIOD1_DITHERING			= "TRDIOD1DitheringFunction";
	public static final String		OPT_TRD1_DITHERING_PATTERN		= "TRD1DitheringPattern";

	/**
	 * Forced-cutoff source options; the per-pin keys select each pin's cutoff behaviour.
	 */
	public static final String		OPT_ENABLE_FORCED_CUTOFF_INTP0	= "INTP0Cutoff";
	public static final String		OPT_ENABLE_FORCED_CUTOFF_ELC	= "ELC0Cutoff";
	public static final String		OPT_TRDIOB0_PIN_OUTPUT			= "TRDIOB0Cutoff";
	public static final String		OPT_TRDIOD0_PIN_OUTPUT			= "TRDIOD0Cutoff";
	public static final String		OPT_TRDIOB1_PIN_OUTPUT			= "TRDIOB1Cutoff";
	public static final String		OPT_TRDIOD1_PIN_OUTPUT			= "TRDIOD1Cutoff";

	/**
	 * The constant names use register names, while the values use the letters A, B and D plus the
	 * channel digit.
	 */
	public static final String		OPT_ENABLE_TRDGRA0_COMPARE_MATCH_INT	= "interruptCompareA0";
	public static final String		OPT_ENABLE_TRDGRA1_COMPARE_MATCH_INT	= "interruptCompareA1";
	public static final String		OPT_ENABLE_TRDGRB0_COMPARE_MATCH_INT	= "interruptCompareB0";
	public static final String		OPT_ENABLE_TRDGRB1_COMPARE_MATCH_INT	= "interruptCompareB1";
	public static final String		OPT_ENABLE_TRDCMPB0_COMPARE_MATCH_INT	= "interruptCompareD0";
	public static final String		OPT_ENABLE_TRDCMPB1_COMPARE_MATCH_INT	= "interruptCompareD1";
	public static final String		OPT_TRD0_OVERFLOW_INT					= "interruptOverflow0";
	public static final String		OPT_TRD1_OVERFLOW_INT					= "interruptOverflow1";
	
	/**
	 * One interrupt priority key per channel.
	 */
	public static final String		OPT_INTTRD0_PRIORITY			= "INTTRD0Priority";
	public static final String		OPT_INTTRD1_PRIORITY			= "INTTRD1Priority";

	/**
	 * Items choosing the cutoff trigger: an external interrupt input or an ELC event.
	 */
	public static final String	ITM_PWMOPA_CUTOFF_INTP0				= "intp0Input";
	public static final String	ITM_PWMOPA_CUTOFF_ELC				= "eventELC";
	
	/**
	 * The class holds only static members; the throwing constructor makes even a reflective
	 * instantiation fail.
	 */
	private IP2ExtPWMMConstants() {
		throw new IllegalAccessError("Utility class");
	}

}
