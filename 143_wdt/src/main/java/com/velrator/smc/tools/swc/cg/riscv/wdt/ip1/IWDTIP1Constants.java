package com.velrator.smc.tools.swc.cg.riscv.wdt.ip1;

/**
 *  Constants for the IWDT IP1 settings.
 *
 */
public final class IWDTIP1Constants {

	// Private constructor for utility class
	private IWDTIP1Constants() {
	  throw new IllegalAccessError("Constants class can't be instantiated.");
	}
	/**
	 * Must equal AbstractIWDT.getSettingId(); change the two together.
	 */
	public static final String IP1_SETTING_ID =  "com.velrator.smc.tools.swcomponent.codegenerator.riscv.iwdt.ip1";
		
	/**
	 * Clock socket that both IWDT calculators read as the count source.
	 */
	public static final String INPUTSOCKET_IWDT = "IWDTCLK";
	public static final String INPUTSOCKET_PCLKB = "PCLKB";
	
	//---------------------------Start of Option COUNT_STOP_CONTROL---------------------------
	public static final String OPTION_SLEEP_MODE_COUNT_STOP = "CountStopControl";
	public static final String ITEM_COUTER_STOP_ENABLED = "CountStopEnable";
	public static final String ITEM_COUTER_STOP_DISABLED = "CountStopDisable";
	//------------------------------End of Option COUNT_STOP_CONTROL------------------------------
	
	//---------------------------Start of Option CLOCK_DIVISION---------------------------
	public static final String OPTION_CLOCK_DIVISION = "ClockDivision";
	/**
	 * Ratios as numeric strings; "1" leaves the IWDT clock undivided.
	 */
	public static final String ITEM_IWDTCLK = "1";
	public static final String ITEM_IWDTCLK16 = "16";
	public static final String ITEM_IWDTCLK32 = "32";
	public static final String ITEM_IWDTCLK64 = "64";
	public static final String ITEM_IWDTCLK128 = "128";
	public static final String ITEM_IWDTCLK256 = "256";
	//------------------------------End of Option CLOCK_DIVISION------------------------------
	
	//---------------------------Start of Option TIMEOUT_CYCLE---------------------------
	public static final String OPTION_TIMEOUT_CYCLE = "TimeoutCycle";
	/**
	 * Counts before timeout; IWDTPeriodCalculator multiplies the selected one by the length of one
	 * count.
	 */
	public static final String ITEM_CYCLE_128 = "128";
	public static final String ITEM_CYCLE_512 = "512";
	public static final String ITEM_CYCLE_1024 = "1024";
	public static final String ITEM_CYCLE_2048 = "2048";
	//------------------------------End of Option TIMEOUT_CYCLE------------------------------
	
	//---------------------------Start of Option TIMEOUT_PERIOD---------------------------
	public static final String OPTION_TIMEOUT_PERIOD = "TimeoutPeriod";
	//------------------------------End of Option TIMEOUT_PERIOD------------------------------
	
	//---------------------------Start of Option START_POSITION---------------------------
	public static final String OPTION_START_POSITION = "StartPosition";
	/**
	 * Window positions are percentages of the count, without the percent sign.
	 */
	public static final String ITEM_POSITION_START_100 = "100";
	public static final String ITEM_POSITION_START_75 = "75";
	public static final String ITEM_POSITION_START_50 = "50";
	public static final String ITEM_POSITION_START_25 = "25";
	//------------------------------End of Option START_POSITION------------------------------
	
	//---------------------------Start of Option END_POSITION---------------------------
	public static final String OPTION_END_POSITION = "EndPosition";
	public static final String ITEM_POSITION_END_75 = "75";
	public static final String ITEM_POSITION_END_50 = "50";
	public static final String ITEM_POSITION_END_25 = "25";
	public static final String ITEM_POSITION_END_0 = "0";
	//------------------------------End of Option END_POSITION------------------------------
	
	//---------------------------Start of Option RESET_INT_REQUEST---------------------------
	public static final String OPTION_RESET_INT_REQUEST = "ResetIntRequest";
	/**
	 * The same item strings as the reset or interrupt items in IP1Constants.
	 */
	public static final String ITEM_NONMASKED_INT_OUTPUT = "NmiRequest";
	public static final String ITEM_INT_OUTPUT = "IntRequest";
	public static final String ITEM_RESET_OUTPUT = "ResetOuput";
	//------------------------------End of Option RESET_INT_REQUEST------------------------------
	
	//---------------------------Start of Option Priority---------------------------
	public static final String OPTION_INT_PRIORITY = "Priority";
	//------------------------------End of Option Priority------------------------------
	public static final String DEFAULT_VECTNUMBER = "";
	
}
