package com.velrator.smc.tools.swc.cg.riscv.wdt.ip1;

/**
 *  Constants for the WDT IP1 settings.
 *
 */
public class IP1Constants {
	// Private constructor for utility class
	private IP1Constants() {
	  // Throwing, rather than only hiding the constructor, also stops reflective instantiation.
	  throw new IllegalAccessError("Constants class can't be instantiated.");
	}

	/**
	 * Same string as AbstractWDT.getSettingId().
	 */
	public static final String IP1WDT = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.wdt.ip1";

	//---------------------------Start of Option START_MODE_SETTING---------------------------
	public static final String OPTION_START_MODE_SETTING = "StartModeSetting";
	public static final String ITEM_REG_MODE = "RegisterMode";
	public static final String ITEM_AUTO_MODE = "AutoMode";
	//------------------------------End of Option START_MODE_SETTING------------------------------
	
	//---------------------------Start of Option CLOCK_DIVISION---------------------------
	public static final String OPTION_CLOCK_DIVISION = "ClockDivision";
	/**
	 * Division ratios are plain numbers because WDTFrequencyCalculator and WDTPeriodCalculator
	 * parse the selected id with Double.valueOf. A non-numeric id would throw
	 * NumberFormatException.
	 */
	public static final String ITEM_WDTCLK4 = "4";
	public static final String ITEM_WDTCLK64 = "64";
	public static final String ITEM_WDTCLK128 = "128";
	public static final String ITEM_WDTCLK512 = "512";
	public static final String ITEM_WDTCLK2048 = "2048";
	public static final String ITEM_WDTCLK8192 = "8192";
	//------------------------------End of Option CLOCK_DIVISION------------------------------
	
	//---------------------------Start of Option TIMEOUT_CYCLE---------------------------
	public static final String OPTION_TIMEOUT_CYCLE = "TimeoutCycle";
	/**
	 * Timeout cycle counts. WDTPeriodCalculator multiplies the selected one into the period, so
	 * these ids must also parse as numbers.
	 */
	public static final String ITEM_CYCLE_1024 = "1024";
	public static final String ITEM_CYCLE_4096 = "4096";
	public static final String ITEM_CYCLE_8192 = "8192";
	public static final String ITEM_CYCLE_16384 = "16384";
	//------------------------------End of Option TIMEOUT_CYCLE------------------------------
	
	//---------------------------Start of Option TIMEOUT_PERIOD---------------------------
	public static final String OPTION_TIMEOUT_PERIOD = "TimeoutPeriod";
	
	//---------------------------Start of Option START_POSITION---------------------------
	public static final String OPTION_START_POSITION = "StartPosition";
	/**
	 * Window start and end positions are percentages of the count, written without the percent
	 * sign.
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
	
	//---------------------------Start of Option COUNT_STOP_CONTROL---------------------------
	public static final String OPTION_COUNT_STOP_CONTROL = "CountStopControl";
	public static final String ITEM_COUNT_STOP_ENABLE = "CountStopEnable";
	public static final String ITEM_COUNT_STOP_DISABLE = "CountStopDisable";
	//------------------------------End of Option COUNT_STOP_CONTROL------------------------------
	
	//---------------------------Start of Option RESET_INT_REQUEST---------------------------
	public static final String OPTION_RESET_INT_REQUEST = "ResetIntRequest";
	/**
	 * Item ids for the reset or interrupt choice; the IWDT constants use the same strings.
	 */
	public static final String ITEM_NMI_REQUEST = "NmiRequest";
	public static final String ITEM_INTERRUPT_REQUEST = "IntRequest";
	public static final String ITEM_RESET_OUTPUT = "ResetOuput";
	//------------------------------End of Option RESET_INT_REQUEST------------------------------
	
	//---------------------------Start of Option PRIORITY---------------------------
	public static final String OPTION_PRIORITY = "Priority";
	//------------------------------End of Option PRIORITY------------------------------

	//INPUT
	public static final String IN_PCLKB = "PCLKB";
			
	public static final String DEFAULT_VECTNUMBER = "";
	
}
