package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip2;

/**
 * <p>
 * Constants of IP2
 * </p>
 *
 */
public class IP2Constants {
	
	/**
	 * These are case-sensitive string ids: "fCLK" here differs from TRJ's "FCLK", and
	 * "ClockSource" is also TRJ's clock source id. In ITEM_FCLKn the n counts from 0, while the
	 * value's suffix is the divisor 2 to the n, so ITEM_FCLK15 is "FCLK32768".
	 */
	private IP2Constants ()
	{
		// Throwing here also stops instantiation through reflection.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
	
	/** IP2 setting id */
	public static final String IP2_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip2";
	
	/** IP2 type TAU */
	public static final String TYPE_TAU = "TAU";
	
	/** fCLK */
	public static final String INPUTSOCKET_FCLK = "fCLK";
	
	//main layer -- OptionItem:
	/** Option of operation clock */
	public static final String OPTION_OPERATION_CLOCK   = "OperationClock";
	/** Item of CK0 */
	public static final String ITEM_CK0                 = "CK0";
	/** Item of CK1 */
	public static final String ITEM_CK1                 = "CK1";
	/** Item of CK2 */
	public static final String ITEM_CK2                 = "CK2";
	/** Item of CK3 */
	public static final String ITEM_CK3                 = "CK3";

	/** Option of counting clock source */
	public static final String OPTION_COUNTING_CLOCK	= "ClockSource";
	/** Item of FCLK/1 */
	public static final String ITEM_FCLK0               = "FCLK1";
	/** Item of FCLK/2 */
	public static final String ITEM_FCLK1               = "FCLK2";
	/** Item of FCLK/4 */
	public static final String ITEM_FCLK2               = "FCLK4";
	/** Item of FCLK/8 */
	public static final String ITEM_FCLK3               = "FCLK8";
	/** Item of FCLK/16 */
	public static final String ITEM_FCLK4               = "FCLK16";
	/** Item of FCLK/32 */
	public static final String ITEM_FCLK5               = "FCLK32";
	/** Item of FCLK/64 */
	public static final String ITEM_FCLK6               = "FCLK64";
	/** Item of FCLK/128 */
	public static final String ITEM_FCLK7               = "FCLK128";
	/** Item of FCLK/256 */
	public static final String ITEM_FCLK8               = "FCLK256";
	/** Item of FCLK/512 */
	public static final String ITEM_FCLK9               = "FCLK512";
	/** Item of FCLK/1024 */
	public static final String ITEM_FCLK10               = "FCLK1024";
	/** Item of FCLK/2048 */
	public static final String ITEM_FCLK11               = "FCLK2048";
	/** Item of FCLK/4096 */
	public static final String ITEM_FCLK12               = "FCLK4096";
	/** Item of FCLK/8192 */
	public static final String ITEM_FCLK13               = "FCLK8192";
	/** Item of FCLK/16384 */
	public static final String ITEM_FCLK14               = "FCLK16384";
	/** Item of FCLK/32768 */
	public static final String ITEM_FCLK15               = "FCLK32768";

	/** Option of input source */
	public static final String OPTION_INPUT_SOURCE		= "InputSource";
	/** Item of Timn */
	public static final String ITEM_TIMN                 = "TImn";
	/** Item of RxD0 */
	public static final String ITEM_RXD0                 = "RxD0";
	/** Item of TI03 */
	public static final String ITEM_TI03                 = "TI03";
	/** Item of RTC1HZ */
	public static final String ITEM_RTC1HZ                 = "RTC1HZ";

	/** option of noise filter */
	public static final String OPTION_NOISE_FILTER		= "NoiseFilter";
	/** Item of enable */
	public static final String ITEM_ENABLE                 = "enable";
	/** Item of disable */
	public static final String ITEM_DISABLE                 = "disable";
	
	/** Option of measure level */
	public static final String OPTION_MEASURE_LEVEL		= "MeasureLevel";
	/** Item of low level */
	public static final String ITEM_LOW_LEVEL                 = "lowLevel";
	/** Item of high level */
	public static final String ITEM_HIGH_LEVEL                 = "highLevel";
	
	/** option of interrupt enable */
	public static final String OPTION_INT_ENABLE		= "InterruptEnable";
	/** Option of interrupt priority */
	public static final String OPTION_INT_PRIORITY		= "Priority";
}
