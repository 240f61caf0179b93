package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip1;

/**
 * IPERI1 Constants.
 * 
 */
public final class IP1Constants {

	/**
	 * constructor
	 */
	private IP1Constants() {
	}

	/**
	 * IP1INPUTIT
	 */
	public static final String IP1INPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip1.settings";

	/**
	 * TAUDIP1INPUTIT
	 */
	public static final String TAUDIP1INPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip1.settings.taud";

	/**
	 * IPERI1 id
	 */
	public static final String ID_CLOCK_DEVIDE = "Clock devide(#module)";

	/**
	 * PERI1 name
	 */
	public static final String NAME_CLOCK_DEVIDE = "Clock devide(#module)";

	/**
	 * IPERI1 type
	 */
	public static final String TYPE_CLOCK_DEVIDE = "Clock devide";

	/**
	 * option IPERI1_PRESCALE
	 */
	public static final String OPTION_PRESCALER = "Prescaler";

	/**
	 * input socket id
	 */
	public static final String INPUTSOCKET_IPERI1CLOCK = "IPERI1CountingClock";

	// ///////////////////////////////////////////////// operation
	// start

	public static final String OPTION_OPERATION = "Operation";

	// ///////////////////////////////////////////////// operation
	// end

	// ///////////////////////////////////////////////// deviation
	// settings Start

	/**
	 * option BAUEVALUEitem
	 */
	public static final String OPTION_BAUEVALUE = "Bauevalue";

	/**
	 * item OPTION_BAUEVALUEitem
	 */
	public static final String ITEM_BAUEVALUE = "Bauevalue";

	// ///////////////////////////////////////////////// deviation
	// settings End

	/**
	 * type of TAUB.
	 */
	public static final String TYPE_MODULE_TAUB = "TAUB";

	/**
	 * type of TAUD.
	 */
	public static final String TYPE_MODULE_TAUD = "TAUD";

	// tag
	/**
	 * tag of Channelnused.
	 */

	public static final String TAGID_CHANNELNUSED = "Channelnused";

	// ///////////////////////////////////////////////// operation clock selecrion
	// start
	/**
	 * option of operation clock src.
	 */
	public static final String OPTION_OPER_CLOCK_SELECT = "operationClockSelection";

	/**
	 * item0 of operation clock src.
	 */
	public static final String ITEM_CK0 = "CK0";

	/**
	 * item1 of operation clock src.
	 */
	public static final String ITEM_CK1 = "CK1";

	/**
	 * item2 of operation clock src.
	 */
	public static final String ITEM_CK2 = "CK2";

	/**
	 * item3 of operation clock src.
	 */
	public static final String ITEM_CK3 = "CK3";

	/**
	 * option of clock src.
	 */
	public static final String OPTION_CLOCK_SOURCE_SELECT = "clockSourceSelection";

	/**
	 * DIVIDENUM0.
	 */
	public static final int DEVIDENUM0 = 1;

	/**
	 * DIVIDENUM1.
	 */
	public static final int DEVIDENUM1 = 2;
	/**
	 * DIVIDENUM2.
	 */
	public static final int DEVIDENUM2 = 4;
	/**
	 * DIVIDENUM3.
	 */
	public static final int DEVIDENUM3 = 8;
	/**
	 * DIVIDENUM4.
	 */
	public static final int DEVIDENUM4 = 16;
	/**
	 * DIVIDENUM5.
	 */
	public static final int DEVIDENUM5 = 32;
	/**
	 * DIVIDENUM6.
	 */
	public static final int DEVIDENUM6 = 64;
	/**
	 * DIVIDENUM7.
	 */
	public static final int DEVIDENUM7 = 128;
	/**
	 * DIVIDENUM8.
	 */
	public static final int DEVIDENUM8 = 256;
	/**
	 * DIVIDENUM9.
	 */
	public static final int DEVIDENUM9 = 512;
	/**
	 * DIVIDENUM10.
	 */
	public static final int DEVIDENUM10 = 1024;
	/**
	 * DIVIDENUM11.
	 */
	public static final int DEVIDENUM11 = 2048;
	/**
	 * DIVIDENUM12.
	 */
	public static final int DEVIDENUM12 = 4096;
	/**
	 * DIVIDENUM13.
	 */
	public static final int DEVIDENUM13 = 8192;
	/**
	 * DIVIDENUM14.
	 */
	public static final int DEVIDENUM14 = 16384;
	/**
	 * DIVIDENUM15.
	 */
	public static final int DEVIDENUM15 = 32768;

	/**
	 * DEVIER_VALUE.
	 */
	public static final String OPTION_DEVIDER_VALUE = "deviderValue";
	/**
	 * ITEM_DEVIER_VALUE_TXT.
	 */
	public static final String ITEM_DEVIDER_VALUE_TXT = "deviderValueTxt";

	/**
	 * OPTION_REPLACEINPUT.
	 */
	public static final String OPTION_REPLACEINPUT = "Replaceinput";

	/**
	 * input edge option id.
	 */
	public static final String OPTION_INPUT_EDGE = "inputEdge";

	/**
	 * input edge item id.
	 */
	public static final String ITEM_FALLING_EDGE = "fallingEdge";

	/**
	 * input edge item id.
	 */
	public static final String ITEM_RISING_EDGE = "risingEdge";

	/**
	 * input edge item id.
	 */
	public static final String ITEM_BOTH_EDGE = "bothEdge";

	// ///////////////////////////////////////////////// input edge
	// end

	// ///////////////////////////////////////////////// generate
	// interrupt start

	/**
	 * option generate int.
	 */
	public static final String OPTION_GEN_INT = "generateInt";

	/**
	 * item checked.
	 */
	public static final String ITEM_CHECKED = "checked";

	/**
	 * item uncheacked.
	 */
	public static final String ITEM_UNCHECKED = "unchecked";

	// ///////////////////////////////////////////////// enable int

	/**
	 * option enable interrupt.
	 */
	public static final String OPTION_ENABLE_INT = "enableInt";

	// ///////////////////////////////////////////////// interrupt
	// priority start
	/**
	 * option interrupt priority.
	 */
	public static final String OPTION_INT_PRIORITY = "intPriority";

	/**
	 * item of priority.
	 */
	public static final String ITEM_HIGHEST = "level0";

	/**
	 * item of priority.
	 */
	public static final String ITEM_LEVEL1 = "level1";

	/**
	 * item of priority.
	 */
	public static final String ITEM_LEVEL2 = "level2";

	/**
	 * item of priority.
	 */
	public static final String ITEM_LEVEL3 = "level3";

	/**
	 * item of priority.
	 */
	public static final String ITEM_LEVEL4 = "level4";
	/**
	 * item of priority.
	 */
	public static final String ITEM_LEVEL5 = "level5";
	/**
	 * item of priority.
	 */
	public static final String ITEM_LEVEL6 = "level6";
	/**
	 * item of priority.
	 */
	public static final String ITEM_LEVEL7 = "level7";
	/**
	 * item of priority.
	 */
	public static final String ITEM_LEVEL8 = "level8";
	/**
	 * item of priority.
	 */
	public static final String ITEM_LEVEL9 = "level9";
	/**
	 * item of priority.
	 */
	public static final String ITEM_LEVEL10 = "level10";
	/**
	 * item of priority.
	 */
	public static final String ITEM_LEVEL11 = "level11";
	/**
	 * item of priority.
	 */
	public static final String ITEM_LEVEL12 = "level12";
	/**
	 * item of priority.
	 */
	public static final String ITEM_LEVEL13 = "level13";
	/**
	 * item of priority.
	 */
	public static final String ITEM_LEVEL14 = "level14";

	/**
	 * item of priority.
	 */
	public static final String ITEM_LOWEST = "level15";

	/**
	 * item of enable.
	 */
	public static final String ITEM_ENABLE = "Enable";

	// interval time

	/**
	 * item of interval prescaler.
	 */
	public static final String ITEM_PCLK0 = "PCLK1";

	/**
	 * item of interval prescaler.
	 */
	public static final String ITEM_PCLK1 = "PCLK2";

	/**
	 * item of interval prescaler.
	 */
	public static final String ITEM_PCLK2 = "PCLK4";

	/**
	 * item of interval prescaler.
	 */
	public static final String ITEM_PCLK3 = "PCLK8";

	/**
	 * item of interval prescaler.
	 */
	public static final String ITEM_PCLK4 = "PCLK16";

	/**
	 * item of interval prescaler.
	 */
	public static final String ITEM_PCLK5 = "PCLK32";

	/**
	 * item of interval prescaler.
	 */
	public static final String ITEM_PCLK6 = "PCLK64";

	/**
	 * item of interval prescaler.
	 */
	public static final String ITEM_PCLK7 = "PCLK128";

	/**
	 * item of interval prescaler.
	 */
	public static final String ITEM_PCLK8 = "PCLK256";

	/**
	 * item of interval prescaler.
	 */
	public static final String ITEM_PCLK9 = "PCLK512";

	/**
	 * item of interval prescaler.
	 */
	public static final String ITEM_PCLK10 = "PCLK1024";

	/**
	 * item of interval prescaler.
	 */
	public static final String ITEM_PCLK11 = "PCLK2048";

	/**
	 * item of interval prescaler.
	 */
	public static final String ITEM_PCLK12 = "PCLK4096";

	/**
	 * item of interval prescaler.
	 */
	public static final String ITEM_PCLK13 = "PCLK8192";

	/**
	 * item of interval prescaler.
	 */
	public static final String ITEM_PCLK14 = "PCLK16384";

	/**
	 * item of interval prescaler.
	 */
	public static final String ITEM_PCLK15 = "PCLK32768";

	/**
	 * number 256.
	 */
	public static final int NUMBERMAX255 = 256;

	/**
	 * number 1.
	 */
	public static final int NUMBERMIN1 = 1;

	/**
	 * number.
	 */
	public static final int MSNUM = 1000;

	/**
	 * number.
	 */
	public static final int USNUM = 1000000;

	/**
	 * number.
	 */
	public static final int NSNUM = 1000000000;

	/**
	 * number.
	 */
	public static final int MAXNUM0 = 0;

	/**
	 * number.
	 */
	public static final int MAXNUM3 = 3;

	/**
	 * number.
	 */
	public static final int MAXNUM6 = 6;

	/**
	 * option sampling.
	 */
	public static final String OPTION_SAMPLING = "sampling";

	/**
	 * SCS1.
	 */
	public static final String ITEM_SAMPLING1 = "scs1";

	/**
	 * SCS2.
	 */
	public static final String ITEM_SAMPLING2 = "scs2";

	/**
	 * SCS4.
	 */
	public static final String ITEM_SAMPLING4 = "scs4";

	/**
	 * SCS8.
	 */
	public static final String ITEM_SAMPLING8 = "scs8";

	/**
	 * SCS16.
	 */
	public static final String ITEM_SAMPLING16 = "scs16";

	/**
	 * SCS32.
	 */
	public static final String ITEM_SAMPLING32 = "scs32";

	/**
	 * SCS64.
	 */
	public static final String ITEM_SAMPLING64 = "scs64";

	/**
	 * SCS128.
	 */
	public static final String ITEM_SAMPLING128 = "scs128";

	/**
	 * option numos.
	 */
	public static final String OPTION_NUMOS = "numos";

	/**
	 * NUMOS2.
	 */
	public static final String ITEM_2 = "2";

	/**
	 * NUMOS3.
	 */
	public static final String ITEM_3 = "3";

	/**
	 * NUMOS4.
	 */
	public static final String ITEM_4 = "4";

	/**
	 * NUMOS5.
	 */
	public static final String ITEM_5 = "5";

}
