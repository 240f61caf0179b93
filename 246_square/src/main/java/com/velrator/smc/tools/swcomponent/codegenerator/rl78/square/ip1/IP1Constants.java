package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip1;

/**
 * Constants class for TAU(IP1).
 *
 */
public class IP1Constants
{
	/** Allocatable (IP1) Setting ID. */
	public static final String IP1_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip1";

	/** Top node type. */
	public static final String TYPE_TAU = "TAU";

	/** Operation clock input socket ID. */
	public static final String INPUTSOCKET_FCLK = "fCLK";

	/** Operation clock option ID. */
	public static final String OPTION_OPERATION_CLOCK = "OperationClock";

	/** CK0 item value ID. */
	public static final String ITEM_CK0 = "CK0";

	/** CK1 item value ID. */
	public static final String ITEM_CK1 = "CK1";

	/** CK2 item value ID. */
	public static final String ITEM_CK2 = "CK2";

	/** CK3 item value ID. */
	public static final String ITEM_CK3 = "CK3";

	/** Counting Clock option ID. */
	public static final String OPTION_COUNTING_CLOCK = "ClockSource";

	/** FCLK0 item value ID. */
	public static final String ITEM_FCLK0 = "FCLK1";

	/** FCLK1 item value ID. */
	public static final String ITEM_FCLK1 = "FCLK2";

	/** FCLK2 item value ID. */
	public static final String ITEM_FCLK2 = "FCLK4";

	/** FCLK3 item value ID. */
	public static final String ITEM_FCLK3 = "FCLK8";

	/** FCLK4 item value ID. */
	public static final String ITEM_FCLK4 = "FCLK16";

	/** FCLK5 item value ID. */
	public static final String ITEM_FCLK5 = "FCLK32";

	/** FCLK6 item value ID. */
	public static final String ITEM_FCLK6 = "FCLK64";

	/** FCLK7 item value ID. */
	public static final String ITEM_FCLK7 = "FCLK128";

	/** FCLK8 item value ID. */
	public static final String ITEM_FCLK8 = "FCLK256";

	/** FCLK9 item value ID. */
	public static final String ITEM_FCLK9 = "FCLK512";

	/** FCLK10 item value ID. */
	public static final String ITEM_FCLK10 = "FCLK1024";

	/** FCLK11 item value ID. */
	public static final String ITEM_FCLK11 = "FCLK2048";

	/** FCLK12 item value ID. */
	public static final String ITEM_FCLK12 = "FCLK4096";

	/** FCLK13 item value ID. */
	public static final String ITEM_FCLK13 = "FCLK8192";

	/** FCLK14 item value ID. */
	public static final String ITEM_FCLK14 = "FCLK16384";

	/** FCLK15 item value ID. */
	public static final String ITEM_FCLK15 = "FCLK32768";

	/** ModeSetting option ID. */
	public static final String OPTION_MODE_SETTING = "ModeSetting";
	
	/** 16bits item value ID. */
	public static final String ITEM_16_BITS = "16bits";
	
	/** lower 8bits item value ID. */
	public static final String ITEM_LOWER_8_BITS = "low8bits";

	/**Square Width option ID. */
	public static final String OPTION_SQUARE_WIDTH = "SquareWidth";

	/** Square width input item value ID. */
	public static final String ITEM_SQUARE_WIDTH = "squareWidthText"; //codecondition_ignore_this_line

	/** Square width unit option ID. */
	public static final String OPTION_UNIT = "Unit";

	/** ms item value ID. */
	public static final String ITEM_MS = "ms";

	/** us item value ID. */
	public static final String ITEM_US = "us";

	/** ns item value ID. */
	public static final String ITEM_NS = "ns";

	/** count item value ID. */
	public static final String ITEM_COUNT = "count";

	/** Start interrupt option ID. */
	public static final String OPTION_START_INT = "StartInt";

	/** Output level option ID. */
	public static final String OPTION_OUTPUT_LEVEL = "OutputLevel";
	
	/** Unuse TOmn pin option ID. */
	public static final String OPTION_TOmn_Pin = "unuseTOmnPin";

	/** Interrupt enable option ID. */
	public static final String OPTION_INT_ENABLE = "InterruptEnable";

	/** Interrupt priority option ID. */
	public static final String OPTION_INT_PRIORITY = "Priority";

	/** enable item value ID. */
	public static final String ITEM_ENABLE = "enable";

	/** disable item value ID. */
	public static final String ITEM_DISABLE = "disable";

	/** Private constructor. */
	private IP1Constants()
	{
		// Throwing here, rather than leaving the body empty, also blocks reflective instantiation.
		// Each ITEM_FCLKn value holds the divisor 2^n, so ITEM_FCLK0 is "FCLK1". Some IDs differ
		// from their constant names, so match on the value.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
