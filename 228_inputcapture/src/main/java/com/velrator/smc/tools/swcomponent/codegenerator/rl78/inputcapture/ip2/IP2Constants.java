/*
 * Holds the string ids that tie the input capture code to its settings model: the setting and
 * binding ids, option ids with their item ids, and input socket ids. The tag calculators and
 * ClockfTRGValueCalculator look options up by these ids and test items with isActive, so each
 * value must match the id used by the settings definition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip2;

/**
 * Constants for G24
 */
public final class IP2Constants {
	
	
	/**
	 * Private constructor
	 */
	
	private IP2Constants(){
		// Throwing here, rather than only hiding the constructor, stops creation even through
		// reflection.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
	
	//SETID
	public static final String IP2SETID	= "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip2";
	public static final String IP2BINDID		= "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.g24";
	public static final String IP2BINDID_G24TRG	= "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.g24.trg";

	/** clock (fCLK) input */
	public static final String INPUTSOCKET_FCLK = "fCLK";

	/** clock source option* id */
	public static final String OPTION_CLOCK_SOURCE = "ClockSource";

	/** clock source item id */
	public static final String ITEM_FTRD1 = "fTRD1";
	/**
	 * These divider items are what ClockfTRGValueCalculator maps to divide-by 1, 2, 4, 8 and 32
	 * and ClockSourceTagValue maps to FCLK macros.
	 */
	public static final String ITEM_FTRD2 = "fTRD2";
	public static final String ITEM_FTRD4 = "fTRD4";
	public static final String ITEM_FTRD8 = "fTRD8";
	public static final String ITEM_FTRD32 = "fTRD32";
	/**
	 * ClockSourceTagValue tests TRGCLKAinput directly and reaches its TRGCLKB macro through its
	 * else branch, not by testing TRGCLKBinput.
	 */
	public static final String ITEM_TRGCLK = "TRGCLKAinput";
	public static final String ITEM_TRGCLKB = "TRGCLKBinput";

	/** clock edge option* id */
	public static final String OPTION_EXT_CLOCK_EDGE = "ExtCLockEdge";
	/**
	 * The edge tag calculators test Rising and Falling only; Both is reached through their else
	 * branches.
	 */
	public static final String ITEM_FALLING = "Falling";
	public static final String ITEM_RISING = "Rising";
	public static final String ITEM_BOTH = "Both";
	
	/** counter option */
	public static final String OPTION_COUNT_CLEAR = "CounterClear";
	public static final String ITEM_CLEAR_DISABLE = "ClearDisable";
	public static final String ITEM_CLEARBY_A = "ClearByA";
	public static final String ITEM_CLEARBY_B = "ClearByB";
	/**
	 * ClearCounterTagValue maps only ClearDisable, ClearByA and ClearByB, so these three items
	 * give it an empty value.
	 */
	public static final String ITEM_SYNC_CLEAR = "SyncClear";
	public static final String ITEM_CLEARBY_C = "ClearByC";
	public static final String ITEM_CLEARBY_D = "ClearByD";

	/** Register function option */
	public static final String OPTION_REGISTER_FUNC_C = "RegisterC";
	public static final String ITEM_GENERAL_C = "GeneralC";
	public static final String ITEM_BUFFERFOR_A = "BufferForA";

	public static final String OPTION_REGISTER_FUNC_D = "RegisterD";
	public static final String ITEM_GENERAL_D = "GeneralD";
	public static final String ITEM_BUFFERFOR_B = "BufferForB";

	/** Input Setting option */
	public static final String OPTION_PINA = "PinA";
	public static final String OPTION_PINB = "PinB";
	public static final String OPTION_ELC_INPUT = "PinELC";
	public static final String ITEM_ENABLE = "enable";
	public static final String ITEM_DISABLE = "disable";

	public static final String OPTION_INPUTEDGE_A = "InputEdgeA";
	public static final String OPTION_INPUTEDGE_B = "InputEdgeB";
	
	/** Digital Filter option */
	public static final String OPTION_FILTERA_ENABLE = "EnFilterA";
	public static final String OPTION_FILTERB_ENABLE = "EnFilterB";
	public static final String OPTION_SAMPLING_CLOCK = "SamplingClock";
	public static final String ITEM_SAMPLING32 = "Sampling32";
	public static final String ITEM_SAMPLING8 = "Sampling8";
	public static final String ITEM_SAMPLING1 = "Sampling1";
	public static final String ITEM_SAMPLING_COUNT = "SamplingCount";
	
	/** Interrupt option */
	public static final String OPTION_INTA_ENABLE = "EnInterruptA";
	public static final String OPTION_INTB_ENABLE = "EnInterruptB";
	public static final String OPTION_INTOF_ENABLE = "EnInterruptOF";
	public static final String OPTION_INT_PRIORITY = "Priority";
	/**
	 * Priority items run from Level0 to Level3, with Level0 named high and Level3 named low.
	 */
	public static final String ITEM_HIGH = "Level0";
	public static final String ITEM_LEVEL1 = "Level1";
	public static final String ITEM_LEVEL2 = "Level2";
	public static final String ITEM_LOW = "Level3";	
	
	/**
	 * ClockfTRGValueCalculator fetches its fCLK socket by this id, not by INPUTSOCKET_FCLK.
	 */
	public static final String INSOCKET_FCLK_TRD_CLOCK = "fclkClock";
}
