/*
 * String ids shared by the TAU and TRJ interval timer code: setting ids, type names, option ids,
 * item ids and input socket names. Calculators look up options and sockets by these ids, so the
 * values must match the setting definitions.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2;

public class IP2Constants {

	// tau setting id
	public static final String IP2_TAU_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau.ip2";
	public static final String TYPE_TAU = "TAU";

	// tau option id
	public static final String OPTION_FILTER_MODE = "FilterMode";

	// tau item id
	public static final String ITEM_MODE_COUNT_8BIT = "8bitCountMode";
	public static final String ITEM_MODE_COUNT_16BIT = "16bitCountMode";

	// tau interface
	public static final String INPUTSOCKET_FCLK = "CountingClock";
	public static final String INPUTSOCKET_FIL = "fIL";
	public static final String INPUTSOCKET_FSL = "fSL";

	public static final String OPTION_MODE_SETTING = "ModeSetting";
	public static final String ITEM_16_BITS = "16bits";
	public static final String ITEM_HIGH_8_BITS = "high8bits";
	public static final String ITEM_LOWER_8_BITS = "low8bits";
	public static final String ITEM_BOTH_8_BITS = "both8bits";

	/**
	 * TAUCountClockActualValueCalculator uses this option only as a recalculation trigger.
	 */
	public static final String OPTION_OPERATION_CLOCK = "OperationClock";
	
	public static final String ITEM_CK0 = "CK0";
	public static final String ITEM_CK1 = "CK1";
	public static final String ITEM_CK2 = "CK2";
	public static final String ITEM_CK3 = "CK3";
	
	/**
	 * Division option whose selected item's input getClock parses as the divisor.
	 */
	public static final String OPTION_COUNTING_CLOCK = "ClockSource";

	/**
	 * The field suffix n differs from the id, which names the divisor 2^n: ITEM_FCLK0 is "FCLK1",
	 * and updateRegMin tests it to raise regMin to 1.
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
	 * Each value/item/unit triple serves one register width: 16 bits here, then the H and L 8-bit
	 * halves, whose unit options the matching calculators bind.
	 */
	public static final String OPTION_INTERVAL_VALUE_16 = "IntervalValue16bits";
	public static final String ITEM_INTERVAL_VALUE_16 = "intervalValueText16bits";
	public static final String OPTION_INTERVAL_UNIT_16 = "IntervalUnit16bits";
	
	public static final String OPTION_INTERVAL_VALUE_H = "IntervalValueH";
	public static final String ITEM_INTERVAL_VALUE_H = "intervalValueTextH";
	public static final String OPTION_INTERVAL_UNIT_H = "IntervalUnitH";
	
	public static final String OPTION_INTERVAL_VALUE_L = "IntervalValueL";
	public static final String ITEM_INTERVAL_VALUE_L = "intervalValueTextL";
	public static final String OPTION_INTERVAL_UNIT_L = "IntervalUnitL";
	
	/**
	 * Unit items: ms, us and ns select factors 1e3, 1e6 and 1e9 in getUnit, and count means raw
	 * ticks.
	 */
	public static final String ITEM_MS = "ms";
	public static final String ITEM_US = "us";
	public static final String ITEM_NS = "ns";
	public static final String ITEM_COUNT = "count";  

	public static final String OPTION_START_INT = "StartInt";
	public static final String OPTION_INT_ENABLE = "InterruptEnable";
	public static final String OPTION_INT_PRIORITY = "Priority";
	public static final String OPTION_INT_H_ENABLE = "InterruptHEnable";
	public static final String OPTION_INT_H_PRIORITY = "PriorityH";

	public static final String ITEM_ENABLE = "enable";
	public static final String ITEM_DISABLE = "disable";

	// trj timer setting id
	public static final String IP2_TRJ_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.trj.ip2";
	
	public static final String TYPE_TRJ = "TRJ";

	// trj timer item id
	public static final String ITEM_FIL = "FIL";
	public static final String ITEM_FSL = "FSL";
	
	public static final String ITEM_SIGNAL_ELC = "SignalELC";
	
	
	/**
	 * Throws even when called by reflection, so the class is never instantiated.
	 */
	private IP2Constants() {
		throw new java.lang.IllegalAccessError(
				"Constants class can't be instantiated.");
	}
}
