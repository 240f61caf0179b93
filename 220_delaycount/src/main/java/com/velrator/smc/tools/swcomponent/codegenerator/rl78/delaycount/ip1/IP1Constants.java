/*
 * Holds the string keys shared by the delay-count calculators and panels: setting and binding ids,
 * the fCLK input socket name, option names and the item names selectable within them. The class
 * cannot be instantiated, because its constructor throws even when reached by reflection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip1;

public final class IP1Constants {
	/**
	 * AbstractDelayCount returns this id and the binding id below from getSettingId and
	 * getBindingId.
	 */
	public static final String IP1SETID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip1";
	public static final String IP1BINDID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip1.g23";
	
			
	// input socket
	public static final String INPUTSOCKET_FCLK = "fCLK";

	// option: "Operation clock"
	public static final String OPTION_OPERATION_CLOCK = "OperationClock";

	// group: channels
	public static final String ITEM_CK0 = "CK0";
	public static final String ITEM_CK1 = "CK1";
	public static final String ITEM_CK2 = "CK2";
	public static final String ITEM_CK3 = "CK3";

	// option: counting clock
	public static final String OPTION_COUNTING_CLOCK = "ClockSource";

	// items for the clock division
	public static final String ITEM_FCLK0 = "FCLK1";
	/**
	 * Constant names count the power of two, while the values give the divisor; for example,
	 * ITEM_FCLK3 is "FCLK8".
	 */
	public static final String ITEM_FCLK1 = "FCLK2";
	public static final String ITEM_FCLK2 = "FCLK4";
	public static final String ITEM_FCLK3 = "FCLK8";
	public static final String ITEM_FCLK4 = "FCLK16";
	public static final String ITEM_FCLK5 = "FCLK32";
	public static final String ITEM_FCLK6 = "FCLK64";
	public static final String ITEM_FCLK7 = "FCLK128";
	public static final String ITEM_FCLK8 = "FCLK256";
	public static final String ITEM_FCLK9 = "FCLK512";
	public static final String ITEM_FCLK10 = "FCLK1024";
	public static final String ITEM_FCLK11 = "FCLK2048";
	public static final String ITEM_FCLK12 = "FCLK4096";
	public static final String ITEM_FCLK13 = "FCLK8192";
	public static final String ITEM_FCLK14 = "FCLK16384";
	public static final String ITEM_FCLK15 = "FCLK32768";

	// option: "Input"
	public static final String OPTION_INPUT = "InputSrc";

	public static final String ITEM_TI = "Tin";
	public static final String ITEM_ELC = "Elc";
	public static final String ITEM_ELC_INPUT = "ELCInput";
	/**
	 * This option may be missing for a channel, and DelayTimeCalculator treats absence or 16bits
	 * as a 16-bit register and low8bits as an 8-bit one.
	 */
	public static final String OPTION_MODE_SETTING = "ModeSetting";
    public static final String ITEM_16_BITS = "16bits";
	public static final String ITEM_LOWER_8_BITS = "low8bits";
	public static final String OPTION_ENNOISE = "EnNoise";
	public static final String ITEM_ENABLE = "enable";
	public static final String ITEM_DISABLE = "disable";
	public static final String OPTION_EDGESELECT = "EdgeSelect";
	public static final String ITEM_FALLING = "falling";
	public static final String ITEM_RISING = "rising";
	public static final String ITEM_BOTH = "both";
	public static final String OPTION_INTERVALVALUE = "CountValue";
	/**
	 * Selecting ms, us or ns sets the time scale and decimals, while count takes the register
	 * count directly.
	 */
	public static final String OPTION_UNIT = "Unit";
	public static final String ITEM_MS = "ms";
	public static final String ITEM_US = "us";
	public static final String ITEM_NS = "ns";
    public static final String ITEM_COUNT = "count";

	public static final String OPTION_START_TRG = "StartTrg";
	public static final String OPTION_INT_ENABLE = "InterruptEnable";

	public static final String OPTION_INT_PRIORITY = "Priority";
	public static final String ITEM_HIGH = "High";
	public static final String ITEM_LEVEL1 = "Level1";
	public static final String ITEM_LEVEL2 = "Level2";
	public static final String ITEM_LOW = "Low";

	/**
	 * Default constructor, to hide it.
	 */
	private IP1Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
