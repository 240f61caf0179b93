/*
 * Holds the string keys that AbstractSquare and the ip1 calculators use to find peer input sockets
 * and options and to test which item is active. Each option key is followed by the item values
 * checked with isActive. The class can't be instantiated, because its private constructor throws.
 */
package com.velrator.smc.tools.swc.cg.riscv.square.ip1;

public class IP1Constants {
	private IP1Constants(){
		// Throwing here also stops instantiation through reflection, not only from outside code.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
	
	/**
	 * AbstractSquare returns this id as its setting id.
	 */
	public static final String IP1_SETTING_ID		 				= "com.velrator.smc.tools.swcomponent.codegenerator.riscv.square.ip1";

	// TYPE
	public static final String TYPE_TAU				= "TAU";
	
	// Input socket
	public static final String INPUTSOCKET_PCLKB 	= "FCLK";

	// OperationClock
	public static final String OPTION_OPERATION_CLOCK	= "OperationClock";
	// OperationClock items
	public static final String ITEM_CK0	= "CK0";
	public static final String ITEM_CK1	= "CK1";
	public static final String ITEM_CK2	= "CK2";
	public static final String ITEM_CK3	= "CK3";
	
	
	// CounterClock
	public static final String OPTION_COUNTING_CLOCK = "ClockSource";
	// CounterClock's items
	public static final String ITEM_PCLKB0	= "FCLK1";
	/**
	 * When the item just above (ITEM_PCLKB0) is selected as the counting clock,
	 * SquareWidthCalculator raises the minimum register value from 0 to 1.
	 */
	public static final String ITEM_PCLKB1	= "FCLK2";
	public static final String ITEM_PCLKB2	= "FCLK4";
	public static final String ITEM_PCLKB3	= "FCLK8";
	public static final String ITEM_PCLKB4	= "FCLK16";
	public static final String ITEM_PCLKB5	= "FCLK32";
	public static final String ITEM_PCLKB6	= "FCLK64";
	public static final String ITEM_PCLKB7  = "FCLK128";
	public static final String ITEM_PCLKB8	= "FCLK256";
	public static final String ITEM_PCLKB9	= "FCLK512";
	public static final String ITEM_PCLKB10	= "FCLK1024";
	public static final String ITEM_PCLKB11	= "FCLK2048";
	public static final String ITEM_PCLKB12	= "FCLK4096";
	public static final String ITEM_PCLKB13	= "FCLK8192";
	public static final String ITEM_PCLKB14	= "FCLK16384";
	public static final String ITEM_PCLKB15	= "FCLK32768";
	
	// ModeSetting
	public static final String OPTION_MODE_SETTING	= "ModeSetting";
	// ModeSetting's items
	public static final String	ITEM_16_BITS 		= "16bits";
	/**
	 * When this mode is active, SquareWidthCalculator caps the register at 255 instead of 65535.
	 */
	public static final String	ITEM_LOWER_8_BITS	= "low8bits";
	
	// SquareWidth
	public static final String OPTION_SQUARE_WIDTH			= "SquareWidth";
	/**
	 * With the Unit option, the items below choose how the width is read: ms, us and ns scale time
	 * by 1000, 1000000 and 1000000000 in getUnit, and count uses the raw register count.
	 */
	public static final String ITEM_SQUARE_WIDTH 			= "squareWidthText";
	public static final String OPTION_UNIT					= "Unit";
	public static final String ITEM_MS	= "ms";
	public static final String ITEM_US	= "us";
	public static final String ITEM_NS	= "ns";
	public static final String ITEM_COUNT	= "count";
	
	// Output Setting
	public static final String OPTION_START_INT						= "StartInt";
	public static final String OPTION_OUTPUT_LEVEL					= "OutputLevel";
	public static final String OPTION_OUTPUT_DISABLE				= "OutputDisable";
	
	// Interrupt setting
	public static final String OPTION_INT_ENABLE					= "InterruptEnable";
	public static final String OPTION_INT_PRIORITY					= "Priority";
	
	// Interrupt signal
	public static final String ITEM_ENABLE							= "enable";
	public static final String ITEM_DISABLE							= "disable";
	
	// default interrupt vector number, not specified
	public static final String DEFAULT_VECTNUMBER = "";
	
	
}
