/*
 * Holds the string ids and numbers that the divider's calculators use to find options, items and
 * sockets by name. The calculators in this package read the prescaler, counting clock socket,
 * operation clock, input edge and divider value ids from here. It also holds item names for clock,
 * pin, interrupt and output settings, a table of power-of-two divisors, and unit scale factors.
 * All members are static constants, so a change to an id string must match the id defined for that
 * option or item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip3;

public final class IP3Constants {

	public static final String IP3INPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip3";

	/**
	 * ClockactualvalueCalculator reads this option's selected item input as the prescaler divisor.
	 */
	public static final String OPTION_PRESCALER = "ClockSource";

	/**
	 * The value of this input socket is the clock that gets divided, and it must hold a Double.
	 */
	public static final String INPUTSOCKET_IPERI1CLOCK = "IPERI1CountingClock";

	/**
	 * Issues found on the counting clock are reported on this option's selected item.
	 */
	public static final String OPTION_OPERATION = "OperationClock";

	public static final String TAGID_CHANNELNUSED = "Channelnused";

	public static final String OPTION_OPER_CLOCK_SELECT = "operationClockSelection";

	public static final String ITEM_CK0 = "CK0";

	public static final String ITEM_CK1 = "CK1";

	public static final String ITEM_CK2 = "CK2";

	public static final String ITEM_CK3 = "CK3";

	public static final String OPTION_INPUTSETTING = "InputSetting";

	public static final String ITEM_TIN = "Tin";

	public static final String ITEM_TRDIOB0 = "Trdiob0";

	public static final String ITEM_TRDIOC0 = "Trdioc0";

	public static final String ITEM_TRDIOD0 = "Trdiod0";

	public static final String ITEM_TRDIOA1 = "Trdioa1";

	public static final String ITEM_TRDIOB1 = "Trdiob1";

	public static final String ITEM_TRDIOC1 = "Trdioc1";

	public static final String ITEM_TRDIOD1 = "Trdiod1";

	public static final String OPTION_NOISEINPUT = "Noiseinput";

	public static final String OPTION_CLOCK_SOURCE_SELECT = "clockSourceSelection";

	/**
	 * DEVIDENUM0 to DEVIDENUM15 are 2^0 to 2^15, so DEVIDENUMn equals 1 shifted left by n.
	 */
	public static final int DEVIDENUM0 = 1;

	public static final int DEVIDENUM1 = 2;

	public static final int DEVIDENUM2 = 4;

	public static final int DEVIDENUM3 = 8;

	public static final int DEVIDENUM4 = 16;

	public static final int DEVIDENUM5 = 32;

	public static final int DEVIDENUM6 = 64;

	public static final int DEVIDENUM7 = 128;

	public static final int DEVIDENUM8 = 256;

	public static final int DEVIDENUM9 = 512;

	public static final int DEVIDENUM10 = 1024;

	public static final int DEVIDENUM11 = 2048;

	public static final int DEVIDENUM12 = 4096;

	public static final int DEVIDENUM13 = 8192;

	public static final int DEVIDENUM14 = 16384;

	public static final int DEVIDENUM15 = 32768;

	/**
	 * TDRTagValueCalculator uses this id both to find the option and to find the dynamic item
	 * inside it.
	 */
	public static final String OPTION_DEVIDER_VALUE = "deviderValue";

	/**
	 * DividerValueCalculator registers this option as a trigger and checks whether ITEM_BOTH_EDGE
	 * is active.
	 */
	public static final String OPTION_INPUT_EDGE = "inputEdge";

	public static final String ITEM_FALLING_EDGE = "fallingEdge";

	public static final String ITEM_RISING_EDGE = "risingEdge";

	/**
	 * When this item is active, the divider input maps one to one onto the register; any other
	 * selection halves it.
	 */
	public static final String ITEM_BOTH_EDGE = "bothEdge";

	public static final String OPTION_GEN_INT = "generateInt";

	public static final String OPTION_ENABLE_INT = "enableInt";

	public static final String OPTION_OUTPUTVALUE = "outputvalue";

	public static final String ITEM_OUTPUTVALUE0 = "outputvalue0";

	public static final String ITEM_OUTPUTVALUE1 = "outputvalue1";

	public static final String OPTION_INT_PRIORITY = "intPriority";

	public static final String ITEM_HIGHEST = "Level0";

	public static final String ITEM_LEVEL1 = "Level1";

	public static final String ITEM_LEVEL2 = "Level2";

	public static final String ITEM_LEVEL15 = "Level15";

	/**
	 * The index in each IITEM_FCLK name is n, and the number in its string is 2^n, the same as
	 * DEVIDENUMn.
	 */
	public static final String IITEM_FCLK0 = "fclk1";

	public static final String IITEM_FCLK1 = "fclk2";

	public static final String IITEM_FCLK2 = "fclk4";

	public static final String IITEM_FCLK3 = "fclk8";

	public static final String IITEM_FCLK4 = "fclk16";

	public static final String IITEM_FCLK5 = "fclk32";

	public static final String IITEM_FCLK6 = "fclk64";

	public static final String IITEM_FCLK7 = "fclk128";

	public static final String IITEM_FCLK8 = "fclk256";

	public static final String IITEM_FCLK9 = "fclk512";

	public static final String IITEM_FCLK10 = "fclk1024";

	public static final String IITEM_FCLK11 = "fclk2048";

	public static final String IITEM_FCLK12 = "fclk4096";

	public static final String IITEM_FCLK13 = "fclk8192";

	public static final String IITEM_FCLK14 = "fclk16384";

	public static final String IITEM_FCLK15 = "fclk32768";

	public static final String ITEM_ENABLE = "Enable";

	public static final String ITEM_INTDISABLE = "Disable";

	public static final String DNFANUM10 = "10";

	public static final String DNFANUM11 = "11";

	public static final int NUMBERMAX255 = 256;

	public static final int NUMBERMIN1 = 1;

	/**
	 * These are the factors 10^3, 10^6 and 10^9; all of them fit in an int, whose largest value is
	 * 2147483647.
	 */
	public static final int MSNUM = 1000;

	public static final int USNUM = 1000000;

	public static final int NSNUM = 1000000000;

	public static final int MAXNUM0 = 0;

	public static final int MAXNUM3 = 3;

	public static final int MAXNUM6 = 6;

	/**
	 * The private constructor keeps the constants holder from being instantiated.
	 */
	private IP3Constants() {
	}

}
