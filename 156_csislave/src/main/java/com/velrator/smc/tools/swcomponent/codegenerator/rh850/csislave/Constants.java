/*
 * Holds the string keys of the CSI slave generator: the plugin id used when logging, option ids,
 * and the item ids each option can select. Options and items are looked up by these exact strings,
 * so changing a value changes which setting is found. OPTION_MODE is how AbstractCsiAllcatable
 * finds the Mode option. The mode item values are the same text as the "receive" literal it
 * compares the filter selection against.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave;

/**
 * The constants class. 
 * 
 */
public final class Constants {

	/**
	 * Throwing rather than leaving an empty body also blocks creation through reflection that
	 * overrides access.
	 */
	private Constants() {

		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

	public static final String CSI_SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.slave.csig";

	/**
	 * CSIPlugin.logException uses this as the plugin id of every error Status it logs.
	 */
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave";

	/** ERROR ICON PATH ICONS */
	public static final String ERROR_PATH = "resource/icons/Icon_error.png";

	/** string options and item constants */
	
	public static final String OPTION_MODE = "Mode";
	
	/**
	 * Items of OPTION_MODE. getfiltermode's result is compared case-insensitively with the text
	 * "receive" to turn off SO pin handling.
	 */
	public static final String ITEM_TRANSMIT = "transmit";
	
	public static final String ITEM_RECEIVE = "receive";
	
	public static final String ITEM_BOTH = "both";
	
	//the options
	public static final String OPTION_FUNC = "Func";

	/**
	 * Items of OPTION_FUNC, with the same text as the resource kinds that initializeTag and the
	 * tag calculators check.
	 */
	public static final String ITEM_CSIG = "CSIG";
	
	public static final String ITEM_CSIH = "CSIH";
	
	//the options
	public static final String OPTION_HANDSHAKE = "handshake";

	public static final String ITEM_HANDSHAKEDISABLE = "HandshakeDisableItem";
	
	public static final String ITEM_HANDSHAKEENABLE = "HandshakeEnableItem";
	
	//the options
	public static final String OPTION_BEHAVIOR = "CS behavior";

	public static final String ITEM_ACTIVE = "ActiveItem";
	
	public static final String ITEM_INACTIVE = "InactiveItem";
	
	//the options
	public static final String OPTION_DATACHECK = "DataConsistency";

	public static final String ITEM_CHECKDISABLE = "CheckDisableItem";
	
	public static final String ITEM_CHECKENABLE = "CheckEnableItem";
	
	//the options
	public static final String OPTION_COMMUNICATIONINT = "CommunicationinterruptTime";

	/**
	 * In this pair the enable id is "NormalItem" and the disable id is "TransferredtoshiftItem",
	 * so the constant names and values do not line up word for word.
	 */
	public static final String ITEM_INTENABLE = "NormalItem";
	
	public static final String ITEM_INTDISABLE = "TransferredtoshiftItem";
	
	//the options
	public static final String OPTION_TIMEOUT = "Timeout";

	public static final String ITEM_TIMEOUTDISABLE = "TimeoutDisableItem";
	
	public static final String ITEM_TIMEOUTENABLE = "TimeoutEnableItem";
	
	//the options
	public static final String OPTION_TRANSFERDIRECTION = "Transferdirection";

	public static final String ITEM_LSB = "LsbItem";
	
	public static final String ITEM_MSB = "MsbItem";
	
	//the options
	public static final String OPTION_PARITY = "Parity";

	public static final String ITEM_NONE = "NoneItem";
	
	public static final String ITEM_ZERO = "ZeroItem";
	
	public static final String ITEM_EVEN = "EvenItem";
	
	public static final String ITEM_ODD = "OddItem";
	
	//the options
	public static final String OPTION_DATALENGTH = "Datalength";

	/**
	 * Data length items, one for each bit count from 2 to 6.
	 */
	public static final String ITEM_DATA_2bit = "2bitsItem";
	
	public static final String ITEM_DATA_3bit = "3bitsItem";
	
	public static final String ITEM_DATA_4bit = "4bitsItem";
	
	public static final String ITEM_DATA_5bit = "5bitsItem";
	
	public static final String ITEM_DATA_6bit = "6bitsItem";
	
	//the options
	public static final String OPTION_PHASE = "phase";

	/**
	 * The four items of OPTION_PHASE.
	 */
	public static final String ITEM_TYPE1 = "Type1Item";
	
	public static final String ITEM_TYPE2 = "Type2Item";
	
	public static final String ITEM_TYPE3 = "Type3Item";
	
	public static final String ITEM_TYPE4 = "Type4Item";
	
	//the options
	public static final String OPT_CSINSO_DRIVE_STRENGTH = "CSIxnSODriveStrength";

	/**
	 * The only item defined for the drive strength option.
	 */
	public static final String ITM_DRIVE_STRENGTH_MID = "driveStrengthMid";
	
	//the options
	public static final String OPTION_COMMUNICATIONINTERRUPT = "Communicationinterrupt";

	//the options
	public static final String OPTION_COMMUNICATIONERRORINTERRUPT = "Communicationerrorinterrupt";

	//the options
	public static final String OPTION_RECEPTIONINTERRUPT = "Receptioninterrupt";

	//the options
	public static final String OPTION_TRANSMITCALLBACK = "Transmitcallback";
	
	/**
	 * Each callback option below has one disable item and one enable item.
	 */
	public static final String ITEM_TRANSMITCALLBACKDISABLE = "TransmitCallbackDisable";
	
	public static final String ITEM_TRANSMITCALLBACKENABLE = "TransmitCallbackEnable";
	
	//the options
	public static final String OPTION_RECEIVECALLBACK = "Receivecallback";
	
	public static final String ITEM_RECEIVECALLBACKDISABLE = "ReceiveCallbackDisable";	
	
	public static final String ITEM_RECEIVECALLBACKENABLE = "ReceiveCallbackEnable";
	
	//the options
	public static final String OPTION_ERRORCALLBACK = "Errorcallback";
	
	public static final String ITEM_ERRORCALLBACKDISABLE = "ErrorCallbackDisable";	
	
	public static final String ITEM_ERRORCALLBACKENABLE = "ErrorCallbackEnable";
	
	//the options
	public static final String OPTION_USETCSSPIN = "usepin";
	
	/**
	 * The only item defined for OPTION_USETCSSPIN.
	 */
	public static final String ITEM_USETCSSPIN = "UsepinEnable";
}
