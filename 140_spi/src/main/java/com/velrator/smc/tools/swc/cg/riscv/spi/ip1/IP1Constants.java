/*
 * Holds the string ids shared by the SPI code generator: the setting and type ids, input socket
 * names, option ids with their item ids, and icon resource paths. Several values must stay equal
 * to literals used elsewhere, such as ENDIPriority, TransferMode, Single and Bitrate, because some
 * classes look options up by the literal instead of these constants.
 */
package com.velrator.smc.tools.swc.cg.riscv.spi.ip1;

public final class IP1Constants {

	private IP1Constants() {
		// Throwing here also blocks instantiation through reflection, which the private modifier
		// alone would not.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

	/**
	 * Returned by AbstractCSIMode.getSettingId.
	 */
	public static final String IP1_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.spi.ip1";

	/**
	 * Returned as the allocatable type by AbstractCSIMode.getType.
	 */
	public static final String TYPE_SAU = "SPI";
	/**
	 * Input socket that SPIBaudItemCondition reads as a Double clock value and divides by the
	 * prescaler item's input.
	 */
	public static final String INPUTSOCKET_PCLKB = "PCLKB";
	public static final String INPUTSOCKET_EVDD = "evddRange";
	public static final String INPUTSOCKET_VDDMODE = "vddRangeMode";
	
	/**
	 * Same id as OPTION_FILTER_MODE. AbstractCSIMode uses it both to find the filter option and to
	 * find the option source's mode option.
	 */
	public static final String OPT_MODE = "ModeSetting";
	public static final String ITEM_TX = "TransMode";
	public static final String ITEM_RV = "RecvMode";
	public static final String ITEM_BOTH = "BothMode";

	public static final String OPT_TRANSFERCLOCKMODE = "TransClockMode";
	public static final String ITEM_INTERNAL = "internal";
	public static final String ITEM_EXTERNAL = "external";
		
	public static final String OPT_OPERATIONCLOCK = "OperationClock";
	public static final String ITEM_CK0 = "CKm0";
	public static final String ITEM_CK1 = "CKm1";	

	/**
	 * Prescaler option; the input text of its selected item is parsed as the clock divisor.
	 */
	public static final String OPT_COUNTINGCLOCK = "Prescaler";
	public static final String ITEM_PCLKB0 = "PCLKB0";
	public static final String ITEM_PCLKB1 = "PCLKB1";
	public static final String ITEM_PCLKB2 = "PCLKB2";
	public static final String ITEM_PCLKB3 = "PCLKB3";
	public static final String ITEM_PCLKB4 = "PCLKB4";
	public static final String ITEM_PCLKB5 = "PCLKB5";
	public static final String ITEM_PCLKB6 = "PCLKB6";
	public static final String ITEM_PCLKB7 = "PCLKB7";
	public static final String ITEM_PCLKB8 = "PCLKB8";
	public static final String ITEM_PCLKB9 = "PCLKB9";
	public static final String ITEM_PCLKB10 = "PCLKB10";
	public static final String ITEM_PCLKB11 = "PCLKB11";
	public static final String ITEM_PCLKB12 = "PCLKB12";
	public static final String ITEM_PCLKB13 = "PCLKB13";
	public static final String ITEM_PCLKB14 = "PCLKB14";
	public static final String ITEM_PCLKB15 = "PCLKB15";

	/**
	 * Read by OutputSocketValueCalculator through the literals TransferMode and Single.
	 */
	public static final String OPT_TRANSFERMODE = "TransferMode";
	public static final String ITEM_SINGLE = "Single";
	public static final String ITEM_CONTINUOUS = "Continuous";

	public static final String OPT_DATALETH = "DataLength";
	public static final String ITEM_8BIT = "8Bits";
	public static final String ITEM_7BIT = "7Bits";

	public static final String OPT_TRANSDIR = "TransDir";
	public static final String ITEM_LSB = "LSB";
	public static final String ITEM_MSB = "MSB";

	// 图片
	public static final String OPT_DATATIMING = "datatiming";
	/**
	 * Each item id pairs with the icon path declared after it.
	 */
	public static final String ITEM_TYPE1 = "Type1Item";
	public static final String TYPE1_PATH = "resource/icons/Type1.png";
	public static final String ITEM_TYPE2 = "Type2Item";
	public static final String TYPE2_PATH = "resource/icons/Type2.png";
	public static final String ITEM_TYPE3 = "Type3Item";
	public static final String TYPE3_PATH = "resource/icons/Type3.png";
	public static final String ITEM_TYPE4 = "Type4Item";
	public static final String TYPE4_PATH = "resource/icons/Type4.png";

	public static final String OPT_BITRATE = "Bitrate";

	/**
	 * Item ids of the Bitrate option. SPIBaudItemCondition checks one of them by parsing that
	 * item's input as a baud rate.
	 */
	public static final String ITEM_9600 = "Slection9600";
	public static final String ITEM_19200 = "Slection19200";
	public static final String ITEM_31250 = "Slection31250";
	public static final String ITEM_38400 = "Slection38400";
	public static final String ITEM_76800 = "Slection76800";
	public static final String ITEM_153600 = "Slection153600";
	public static final String ITEM_312500 = "Slection312500";

	/**
	 * Id of the dynamic item inside Bitrate whose value SPIBaudrateTagValue shifts and formats.
	 */
	public static final String OPT_BITRATEINPUT = "BaudrateValue";

	/**
	 * Priority option, read by HexHeadValueCalculator through the literal ENDIPriority.
	 */
	public static final String OPT_INTPRI = "ENDIPriority";

	public static final String ITEM_LEVEL0 = "Level0";
	public static final String ITEM_LEVEL1 = "Level1";
	public static final String ITEM_LEVEL2 = "Level2";
	public static final String ITEM_LEVEL3 = "Level3";

	public static final String OPTION_FILTER_MODE = "ModeSetting";
	public static final String OPT_TRANSEND = "TransEnd";
	public static final String OPT_RECEIVEEND = "RecvEnd";
	public static final String OPT_ERROR = "RecvError";
	public static final String ITEM_ENABLE = "Enable";
	public static final String ITEM_DISABLE = "Disable";
	public static final String DEFAULT_VECTNUMBER = "";

	public static final String OPT_SERIAL_CLOCK = "SerialClockInput";
	public static final String ITEM_SCKPIN = "SCKPin";
	public static final String ITEM_TIO1PIN = "TO01Pin";
}
