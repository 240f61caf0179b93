/*
 * Shared string IDs for the UART and UARTA settings: component and function setting IDs, option
 * IDs, item IDs, input socket names and tag names, plus a few numeric scale values. The ID strings
 * must match the keys that the option and filter code looks up. For example, "Mode", "transmit"
 * and "receive" are compared as literals in the allocatable classes, so changing a value here
 * changes nothing there unless both change.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.ip1;

/**
 * UART Constants class
 * 
 */
public final class IP1Constants {
	/**
	 * Component’ id
	 */
	public static final String UART_SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.uart.ip1";

	/**
	 * Function’ id
	 */
	public static final String FUNCTION_SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.uart.ip1.function";

	/**
	 * Errer icon path
	 */
	public static final String ERROR_PATH = "resource/icons/Icon_error.png";
	public static final String OPTION_OPERATION = "Operation";
	public static final String OPTION_PRESCALER = "Prescaler";
	public static final String OPTION_MODE = "Mode";
	public static final String ITEM_TRANSMIT = "transmit";
	public static final String ITEM_RECEIVE = "receive";
	/**
	 * Under AbstractUarta's masking, "both" falls into neither branch and leaves every option
	 * unmasked.
	 */
	public static final String ITEM_BOTH = "both";

	public static final String INPUTSOCKET_CLOCK = "CountingClock";

	/**
	 * transferSetting is the option that AbstractFunction masks in receive mode.
	 */
	public static final String OPTION_TRANSFERSETTING = "transferSetting";
	public static final String ITEM_SINGLE = "singleMode";
	public static final String ITEM_CONTINUOUS = "continuousMode";

	public static final String OPTION_DATALENGTH = "dataLength";
	public static final String ITEM_7BITS = "7bits";
	public static final String ITEM_8BITS = "8bits";
	public static final String ITEM_9BITS = "9bits";

	public static final String OPTION_DIRECTIONSETTING = "directionSetting";
	public static final String ITEM_LSB = "lsb";
	public static final String ITEM_MSB = "msb";

	public static final String OPTION_PARITYSETTING = "paritySetting";
	public static final String ITEM_NONE = "none";
	public static final String ITEM_ZERO = "zero";
	public static final String ITEM_ODD = "odd";
	public static final String ITEM_EVEN = "even";

	/**
	 * AbstractFunction masks the "2bits" item of this option in receive mode.
	 */
	public static final String OPTION_STOPBITSETTING = "stopBitSetting";
	public static final String ITEM_1BIT = "1bit";
	public static final String ITEM_2BITS = "2bits";

	public static final String OPTION_DATALEVELSETTING = "dataLevelSetting";
	public static final String ITEM_NORMAL = "normal";
	public static final String ITEM_REVERSE = "reverse";

	public static final String OPTION_BAUDRATESETTING = "baudrateSetting";
	public static final String ITEM_INPUT = "input";
	/**
	 * Baud rate item IDs are plain decimal strings, and the suffix numbers are not in ascending
	 * rate order, since 115200 comes after 312500.
	 */
	public static final String ITEM_INPUT1 = "9600";
	public static final String ITEM_INPUT2 = "19200";
	public static final String ITEM_INPUT3 = "31250";
	public static final String ITEM_INPUT4 = "38400";
	public static final String ITEM_INPUT5 = "76800";
	public static final String ITEM_INPUT6 = "153600";
	public static final String ITEM_INPUT7 = "312500";
	public static final String ITEM_INPUT8 = "115200";

	/**
	 * These rx and tx option IDs are the ones masked by direction in AbstractFunction and
	 * AbstractUarta.
	 */
	public static final String OPTION_TXPRIORITY = "txPriority";
	public static final String OPTION_RXPRIORITY = "rxPriority";
	public static final String OPTION_RXERRORFUNCTION = "rxErrorFunction";
	public static final String OPTION_RXERRORPRIORITY = "rxErrorPriority";

	public static final String OPTION_TXCALLBACK = "txCallback";
	public static final String OPTION_RXCALLBACK = "rxCallback";
	public static final String OPTION_RXERRORCALLBACK = "rxErrorCallback";

	public static final String ITEM_DISABLE = "disable";
	public static final String ITEM_ENABLE = "enable";

	public static final String TAG_SINGLE = "singlemode";
	public static final String TAG_CONTINUE = "continuousmode";

	/**
	 * Powers of ten, 10^3, 10^6 and 10^9, paired with the ms, us and ns names. NSUNIT fits in an
	 * int, but multiplying an int by it overflows once the other factor exceeds 2.
	 */
	public static final int MSUNIT = 1000;
	public static final int USUNIT = 1000000;
	public static final int NSUNIT = 1000000000;

	public static final int MAXNUM0 = 0;
	public static final int MAXNUM3 = 3;
	public static final int MAXNUM6 = 6;

	/**
	 * Component’ id
	 */
	public static final String UARTA_SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.uarta.ip1";

	/**
	 * UARTA-specific option IDs; AbstractUarta masks transmitMode in receive mode and
	 * receiveErrorOccur in transmit mode.
	 */
	public static final String OPTION_CLOCKSOURCE = "clockSource";
	public static final String OPTION_CLKA = "CLKAoutput";
	public static final String OPTION_TRANSMITMODE = "transmitMode";
	public static final String OPTION_RECEIVEERROROCCUR = "receiveErrorOccur";
	public static final String ITEM_5BITS = "5bits";
	public static final String ITEM_POLL = "poll";
	public static final String ITEM_INTERRUPT = "interrupt";
	public static final String ITEM_INTUR = "intur";
	public static final String ITEM_INTURE = "inture";

	/**
	 * Input socket names for the UARTA clock sources and the ICLK inputs.
	 */
	public static final String INPUTSOCKET_MCLK = "UARTAMCLK";
	public static final String INPUTSOCKET_HCLK = "UARTAHCLK";
	public static final String INPUTSOCKET_MOCLK = "UARTAMOCLK";
	public static final String INPUTSOCKET_LCLK_SCLK = "UARTALCLK_SCLK";
	public static final String INPUTSOCKET_ICLK = "ICLK";
	public static final String INPUTSOCKET_ICLK_MAX = "ICLK_MAX";

	/**
	 * Clock-source item IDs, each pairing by name with one of the UARTA input sockets above.
	 */
	public static final String ITEM_UARTA_LCLK_SCLK = "fsel7";
	public static final String ITEM_UARTA_MCLK = "uartamclk";
	public static final String ITEM_UARTA_HCLK = "uartahclk";
	public static final String ITEM_UARTA_MOCLK = "uartamoclk";

	/**
	 * Throws IllegalAccessError even when reached through reflection, so no instance ever exists.
	 */
	private IP1Constants() {

		throw new IllegalAccessError(
				"Constants class can't be instantiated.");
	}
}
