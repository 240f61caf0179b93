/*
 * Gathers the string ids that the ip1 code uses for its setting and binding ids, options, option
 * items and input sockets. Each OPTION id names an option, and the ITEM ids listed after it are
 * checked with IOption.isActive or compared against a calculator's item id. The class holds only
 * constants and cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1;

public final class IP1Constants
{
	/**
	 * AbstractInputCapture.getSettingId returns this id.
	 */
	public static final String IP1SETID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1";
	/**
	 * AbstractInputCapture.getBindingId returns this id.
	 */
	public static final String IP1BINDID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.f23f24";
	public static final String IP1BINDID_G24TRD = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.g24.trd";

	/**
	 * ClockfTRDValueCalculator passes this as the first argument of InvalidClockSource.setInput.
	 */
	public static final String INPUTSOCKET_FCLK = "fCLK";

	/**
	 * ClockSourceTagValue tests the five fTRD items and treats anything else, TRDCLKinput
	 * included, as the TRDCLK macro. ClockfTRDValueCalculator maps these same ids to the dividers
	 * 1, 2, 4, 8 and 32.
	 */
	public static final String OPTION_CLOCK_SOURCE = "ClockSource";
	public static final String ITEM_FTRD1 = "fTRD1";
	public static final String ITEM_FTRD2 = "fTRD2";
	public static final String ITEM_FTRD4 = "fTRD4";
	public static final String ITEM_FTRD8 = "fTRD8";
	public static final String ITEM_FTRD32 = "fTRD32";
	public static final String ITEM_TRDCLK = "TRDCLKinput";

	/**
	 * The value is spelled with a capital L and is used exactly as written by
	 * ExtClockEdgeTagValue.
	 */
	public static final String OPTION_EXT_CLOCK_EDGE = "ExtCLockEdge";
	public static final String ITEM_FALLING = "Falling";
	public static final String ITEM_RISING = "Rising";
	public static final String ITEM_BOTH = "Both";

	/**
	 * ClearCounterTagValue tests ClearDisable, ClearByA, ClearByB, SyncClear and ClearByC in that
	 * order, and uses the TRDGRD macro when none of them is active.
	 */
	public static final String OPTION_COUNT_CLEAR = "CounterClear";
	public static final String ITEM_CLEAR_DISABLE = "ClearDisable";
	public static final String ITEM_CLEARBY_A = "ClearByA";
	public static final String ITEM_CLEARBY_B = "ClearByB";
	public static final String ITEM_SYNC_CLEAR = "SyncClear";
	public static final String ITEM_CLEARBY_C = "ClearByC";
	public static final String ITEM_CLEARBY_D = "ClearByD";

	public static final String OPTION_REGISTER_FUNC_C = "RegisterC";
	public static final String ITEM_GENERAL_C = "GeneralC";
	public static final String ITEM_BUFFERFOR_A = "BufferForA";

	public static final String OPTION_REGISTER_FUNC_D = "RegisterD";
	public static final String ITEM_GENERAL_D = "GeneralD";
	public static final String ITEM_BUFFERFOR_B = "BufferForB";

	public static final String OPTION_PINA = "PinA";
	public static final String OPTION_PINB = "PinB";
	public static final String OPTION_PINC = "PinC";
	public static final String OPTION_PIND = "PinD";

	/**
	 * ELCTagValue uses enable to build the ELC-select macro and disable to build the input-capture
	 * macro.
	 */
	public static final String OPTION_ELC_INPUT = "PinELC";
	public static final String ITEM_ENABLE = "enable";
	public static final String ITEM_DISABLE = "disable";

	public static final String OPTION_INPUTEDGE_A = "InputEdgeA";
	public static final String OPTION_INPUTEDGE_B = "InputEdgeB";
	public static final String OPTION_INPUTEDGE_C = "InputEdgeC";
	public static final String OPTION_INPUTEDGE_D = "InputEdgeD";

	public static final String OPTION_FILTERA_ENABLE = "EnFilterA";
	public static final String OPTION_FILTERB_ENABLE = "EnFilterB";
	public static final String OPTION_FILTERC_ENABLE = "EnFilterC";
	public static final String OPTION_FILTERD_ENABLE = "EnFilterD";

	public static final String OPTION_SAMPLING_CLOCK = "SamplingClock";
	public static final String ITEM_SAMPLING32 = "Sampling32";
	public static final String ITEM_SAMPLING8 = "Sampling8";
	public static final String ITEM_SAMPLING1 = "Sampling1";

	public static final String ITEM_SAMPLING_COUNT = "SamplingCount";

	public static final String OPTION_INTA_ENABLE = "EnInterruptA";
	public static final String OPTION_INTB_ENABLE = "EnInterruptB";
	public static final String OPTION_INTC_ENABLE = "EnInterruptC";
	public static final String OPTION_INTD_ENABLE = "EnInterruptD";
	public static final String OPTION_INTOF_ENABLE = "EnInterruptOF";
	public static final String OPTION_INT_PRIORITY = "Priority";
	/**
	 * The constant names and values differ here: ITEM_HIGH has the value "Level0" and ITEM_LOW has
	 * "Level3".
	 */
	public static final String ITEM_HIGH = "Level0";
	public static final String ITEM_LEVEL1 = "Level1";
	public static final String ITEM_LEVEL2 = "Level2";
	public static final String ITEM_LOW = "Level3";
	
	/**
	 * ClockfTRDValueCalculator registers both sockets as triggers; it reads the value of
	 * timerRDClock and only the issue state of fclkClock.
	 */
	public static final String INSOCKET_TRD_CLOCK = "timerRDClock";
	public static final String INSOCKET_FCLK_TRD_CLOCK = "fclkClock";
	
	public static final String SOCKET_G24_FLCK_CLOCK = "stringfclkClock";

	/**
	 * The constructor is private and throws IllegalAccessError, so even a reflective call cannot
	 * create an instance.
	 */
	private IP1Constants()
	{
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
