/*
 * Holds the string IDs that the IP1 event-count classes use to look up options, items and input
 * sockets, plus one numeric limit. Each option ID is followed by the item IDs that belong to it.
 * The private constructor throws, so the class serves only its static fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1;

public class IP1Constants {

	public static final String IP1_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1";

	public static final String TYPE_TAU = "TAU";
	/**
	 * The input socket that the calculators read for the clock value and check for issues.
	 */
	public static final String INPUTSOCKET_FCLK = "fCLK";

	/**
	 * CountClockActualValueCalculator registers this option as a trigger.
	 */
	public static final String OPTION_OPERATION_CLOCK = "OperationClock";
	public static final String ITEM_CK0 = "CK0";
	public static final String ITEM_CK1 = "CK1";
	public static final String ITEM_CK2 = "CK2";
	public static final String ITEM_CK3 = "CK3";

	public static final String OPTION_COUNTING_CLOCK = "ClockSource";
	/**
	 * The constant suffixes do not match the values: ITEM_FCLK0 holds "FCLK1", and each following
	 * constant doubles the number, up to ITEM_FCLK15 = "FCLK32768".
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

	/**
	 * ITEM_ELC_INPUT and ITEM_TI03 hold the same IDs that AbstractExtEvtCount masks in this
	 * option.
	 */
	public static final String OPTION_INPUT = "InputSrc";
	public static final String ITEM_TI = "Tin";
	public static final String ITEM_ELC = "Elc";
	public static final String ITEM_ELC_INPUT = "ELCInput";
	public static final String ITEM_TI03 = "TI03";

	public static final String OPTION_MODE_SETTING = "ModeSetting";
	public static final String ITEM_16_BITS = "16bits";
	/**
	 * When this item is active, CntvalueCalculator uses the 0x100 bound instead of 0x10000.
	 */
	public static final String ITEM_LOWER_8_BITS = "low8bits";

	public static final String OPTION_ENNOISE = "EnNoise";

	/**
	 * G24TRJTagValueCalculator uses this ID both for the option and for the item inside it.
	 */
	public static final String OPTION_INTERVALVALUE = "CountValue";

	public static final String OPTION_EDGESELECT = "EdgeSelect";
	public static final String ITEM_FALLING = "falling";
	public static final String ITEM_RISING = "rising";
	public static final String ITEM_BOTH = "both";

	public static final String OPTION_INT_ENABLE = "InterruptEnable";

	public static final String OPTION_INT_PRIORITY = "Priority";

	public static final String ITEM_HIGH = "High";
	public static final String ITEM_LEVEL1 = "Level1";
	public static final String ITEM_LEVEL2 = "Level2";
	public static final String ITEM_LOW = "Low";

	public static final String ITEM_ENABLE = "enable";
	public static final String ITEM_DISABLE = "disable";

	public static final int MAX_LENGTH = 6;

	private IP1Constants() {
        // Throwing here also stops instances made through reflection.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
