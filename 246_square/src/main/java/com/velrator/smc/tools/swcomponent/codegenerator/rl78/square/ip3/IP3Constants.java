/*
 * Holds the string keys that the calculators use to look up peer options and input sockets and to
 * test which option item is active. It also holds the setting ID and type that AbstractSquare
 * returns. Each value must match the name used in the setting model.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip3;

/**
 * This class defines all the constants
 */
public class IP3Constants {

	/**
	 * IP3 Code Generation Inner settings
	 */
	public static final String IP3_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip3";
	public static final String TYPE_TAU = "TAU";
	// Operation Clock
	public static final String INPUTSOCKET_FCLK = "fCLK";
	/**
	 * CountClockActualValueCalculator registers this option only as a recalculation trigger and
	 * never reads its value.
	 */
	public static final String OPTION_OPERATION_CLOCK = "OperationClock";

	// Count Clock
	public static final String ITEM_CK0 = "CK0";
	public static final String ITEM_CK1 = "CK1";
	public static final String ITEM_CK2 = "CK2";
	public static final String ITEM_CK3 = "CK3";
	/**
	 * The selected item's input is parsed as a double and divides the fCLK value. For example,
	 * 32000000 with an input of 4 gives 8000000 in SquareWidthCalculator.getClock.
	 */
	public static final String OPTION_COUNTING_CLOCK = "ClockSource";
	/**
	 * Field suffix n maps to FCLK followed by 2 to the power n. SquareWidthCalculator raises
	 * regMin to 1 only when this item is active.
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
	
	// Operation Mode Setting
	public static final String OPTION_MODE_SETTING = "ModeSetting";
	public static final String ITEM_16_BITS = "16bits";
	/**
	 * When this item is active, SquareWidthCalculator lowers regMax from 0xFFFF to 0x00FF.
	 */
	public static final String ITEM_LOWER_8_BITS = "low8bits";
	
	// Square Width
	public static final String OPTION_SQUARE_WIDTH = "SquareWidth";
	public static final String ITEM_SQUARE_WIDTH = "squareWidthText";

	// Unit
	public static final String OPTION_UNIT = "Unit";
	/**
	 * The unit factor is 1000 for ms, 1000000 for us and 1000000000 for ns, and it stays 1000000
	 * when none is active.
	 */
	public static final String ITEM_MS = "ms";
	public static final String ITEM_US = "us";
	public static final String ITEM_NS = "ns";
	/**
	 * The input is used as a raw count, so the register value is the count minus 1, with no clock
	 * conversion.
	 */
	public static final String ITEM_COUNT = "count";

	// Output Control
	public static final String OPTION_START_INT = "StartInt";
	public static final String OPTION_OUTPUT_LEVEL = "OutputLevel";
	public static final String OPTION_OUTPUT_DISABLE = "OutputDisable";
	public static final String OPTION_INT_ENABLE = "InterruptEnable";
	public static final String OPTION_INT_PRIORITY = "Priority";
	public static final String ITEM_ENABLE = "enable";
	public static final String ITEM_DISABLE = "disable";

	/**
	 * Constructor (just to prevent instantiation)
	 */
	private IP3Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
