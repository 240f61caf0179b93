/*
 * Shared string keys for this device family's timer: binding ids for the three PWM modes, plus the
 * option, socket and item ids that the clock calculator looks up by name. They must match the ids
 * used in the settings definitions, because the lookups are done by exact string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24;

/*
 *-----------------------------------------------------------------------
 * Description
 *         configuration constants used by the other classes
 *-----------------------------------------------------------------------
 */
public class G24Constants {
	public static final String RESET_SYN_PWM_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24.resetsynpwm";
	public static final String COMPLEMENTARY_PWM_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24.complementarypwm";
	public static final String EXTENDED_COMPLEMENTARY_PWM_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24.extendedcomplementarypwm";
	/**
	 * The peer option that the clock calculator registers as a recalculation trigger.
	 */
	public static final String CLOCKSOURCE = "clockSource";
	/**
	 * The socket that carries the numeric timer clock to be divided.
	 */
	public static final String SOCKET_CLOCK = "timerRDClock";
	public static final String SOCKET_CLOCK_EFFECT = "fclk_timerRDClock";
	/**
	 * Same text as the literal "clk" that the calculator checks to skip the fCLK requirement.
	 */
	public static final String ITEM_FTRD = "clk";
	public static final String ITEM_FTRD2 = "clk2";
	public static final String ITEM_FTRD4 = "clk4";
	public static final String ITEM_FTRD8 = "clk8";
	public static final String ITEM_FTRD32 = "clk32";
	/**
	 * The socket whose String value is compared with "fCLK" and returned as the calculator's error
	 * text.
	 */
	public static final String SOCKET_G24_FLCK_CLOCK = "stringfclkClock";
	
	
	private  G24Constants(){
		// Throwing here means that even a reflective call to the constructor fails.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
	
}
