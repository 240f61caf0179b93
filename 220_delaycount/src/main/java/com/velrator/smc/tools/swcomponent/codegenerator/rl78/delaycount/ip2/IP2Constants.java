/*
 * Holds the string keys shared by the delay count calculators and UI: setting and binding
 * identifiers, the fCLK input socket name, and option names with the item names each option may
 * select. Calculators look options up by these names through the option peers and test items with
 * isActive, so each key must match the name used by the option definitions.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip2;

/**
 * Delay count IP2 constants definition.
 */
public final class IP2Constants {

	/**
	 * Returned as the setting id by AbstractDelayCount.
	 */
	public static final String IP2SETID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip2";

	/**
	 * The binding id that AbstractDelayCount returns.
	 */
	public static final String IP2BINDID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip2.f23f24";
	
	/**
	 * A second binding id; AbstractDelayCount does not return it.
	 */
	public static final String IP2F22BINDID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip2.f22";

	public static final String INPUTSOCKET_FCLK = "fCLK";

	public static final String OPTION_OPERATION_CLOCK = "OperationClock";

	public static final String ITEM_CK0 = "CK0";

	public static final String ITEM_CK1 = "CK1";

	public static final String ITEM_CK2 = "CK2";

	public static final String ITEM_CK3 = "CK3";

	/**
	 * The calculators parse the selected item's input text from this option as the clock divider.
	 */
	public static final String OPTION_COUNTING_CLOCK = "ClockSource";

	/**
	 * Constant names are numbered from 0, while the item strings end in the powers of two from 1
	 * to 32768.
	 */
	public static final String ITEM_FCLK0 = "FCLK1";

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
	
	public static final String OPTION_INPUT = "InputSrc";

	public static final String ITEM_TI = "Tin";

	public static final String ITEM_ELC = "ELCInput";

	public static final String ITEM_TI03 = "Ti03";

	public static final String ITEM_RTC1Hz = "RTC1Hz";
	
	/**
	 * DelayTimeCalculator reads this option to choose the register width.
	 */
	public static final String OPTION_MODE_SETTING = "ModeSetting";

	public static final String ITEM_16_BITS = "16bits";

	/**
	 * When this item is active, DelayTimeCalculator limits the register to 0xFF.
	 */
	public static final String ITEM_LOWER_8_BITS = "low8bits";
	
	public static final String OPTION_ENNOISE = "EnNoise";
	
	public static final String OPTION_ENNOISE04_05 = "EnNoise04_05";
	
	public static final String ITEM_ENABLE = "enable";
	
	public static final String ITEM_DISABLE = "disable";
	
	public static final String OPTION_EDGESELECT = "EdgeSelect";
	
	public static final String ITEM_FALLING = "falling";
	
	public static final String ITEM_RISING = "rising";
	
	public static final String ITEM_BOTH = "both";

	public static final String OPTION_INTERVALVALUE = "CountValue";

	/**
	 * Under this option, ms, us and ns select a time scale for DelayTimeCalculator, while count
	 * makes the input a raw count.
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
	 * Prevent instance.
	 */
	private IP2Constants() {
		// Throwing makes every instantiation fail, including one made through reflection.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

}
