package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1;

/**
 * 
 * The UART ID定数.
 * 
 */
public class IP1Constants {

	/**
	 * Used as the setting ID by AbstractUART; the value equals this package's name.
	 */
	public static final String IP1UART = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1";
	public static final int ERR_VALUE_DEFAULT = 100;

	/**
	 * Const value -UART Type
	 */
	public static final String TYPE_UART = "UART";

	/**
	 * Const value -UART Mode Selection
	 */
	public static final String OPTION_MODE = "Mode";
	/**
	 * These must equal the item ids TransModeFilter creates. getfiltermode returns that id, and
	 * AbstractUART compares it with these values; any mismatch silently skips masking.
	 */
	public static final String ITEM_TRANSMIT = "Transmission";
	public static final String ITEM_RECEIVE = "Reception";
	public static final String ITEM_BOTH = "Transmission/Reception";
	/**
	 * Masked, together with the other transmission options, when the filter mode is Reception.
	 */
	public static final String OPT_RLIN3NTX_DRIVE_STRENGTH = "RLIN3nTXDriveStrength";
	public static final String ITM_DRIVE_STRENGTH_5 = "driveStrength5";
	public static final String ITM_DRIVE_STRENGTH_4 = "driveStrength4";
	public static final String ITM_DRIVE_STRENGTH_3 = "driveStrength3";
	public static final String ITM_DRIVE_STRENGTH_2 = "driveStrength2";
	public static final String ITM_DRIVE_STRENGTH_1 = "driveStrength1";
	public static final String ITM_DRIVE_STRENGTH_LOW = "driveStrengthLow";
	public static final String ITM_DRIVE_STRENGTH_HIGH = "driveStrengthHigh";
	public static final String ITM_DRIVE_STRENGTH_MID = "driveStrengthMid";

	/**
	 * Const value -UART Interrupt
	 */
	public static final String OPTION_INTCBTI_PRIORITY = "IntCBTIPriority";
	/**
	 * RI and SI priorities are masked in Transmission mode, and the TI priority above is masked in
	 * Reception mode. Likewise ReceptionEnd and ReceptionError follow the reception side, and
	 * TransmissionEnd follows the transmission side.
	 */
	public static final String OPTION_INTCBRI_PRIORITY = "IntCBRIPriority";
	public static final String OPTION_INTCBSI_PRIORITY = "IntCBSIPriority";

	/**
	 * Const value -UART Baudrate
	 */
	public static final String OPTION_CBBAUDRATE = "CBBaudrate";
	public static final String ITEM_BAUDRATE_VALUE = "BaudrateValue";
	public static final String ITEM_BAUDRATE_300 = "cmBaudrate_300";
	public static final String ITEM_BAUDRATE_600 = "cmBaudrate_600";
	public static final String ITEM_BAUDRATE_1200 = "cmBaudrate_1200";
	public static final String ITEM_BAUDRATE_2400 = "cmBaudrate_2400";
	public static final String ITEM_BAUDRATE_4800 = "cmBaudrate_4800";
	public static final String ITEM_BAUDRATE_9600 = "cmBaudrate_9600";
	public static final String ITEM_BAUDRATE_19200 = "cmBaudrate_19200";
	public static final String ITEM_BAUDRATE_31250 = "cmBaudrate_31250";
	public static final String ITEM_BAUDRATE_38400 = "cmBaudrate_38400";
	public static final String ITEM_BAUDRATE_76800 = "cmBaudrate_76800";
	public static final String ITEM_BAUDRATE_153600 = "cmBaudrate_153600";
	public static final String ITEM_BAUDRATE_312500 = "cmBaudrate_312500";

	/**
	 * Const value -UART Data Length Setting
	 */
	public static final String OPTION_DATELENGTHSETTING = "DLSetting";
	public static final String OPTION_ITEM7BITS = "item_7bits";
	public static final String OPTION_ITEM8BITS = "item_8bits";

	/**
	 * Const value -UART Transfer Direction Setting
	 */
	public static final String OPTION_TRANSFERDIRECTIONSETTING = "TDSetting";
	public static final String OPTION_ITEMLSB = "item_LSB";
	public static final String OPTION_ITEMMSB = "item_MSB";

	/**
	 * Const value -UART Parity Setting
	 */
	public static final String OPTION_PARITYSETTING = "PSetting";
	public static final String OPTION_ITEMNONE = "item_none";
	public static final String OPTION_ITEMZERO = "item_zero";
	public static final String OPTION_ITEMODD = "item_odd";
	public static final String OPTION_ITEMEVEN = "item_even";

	/**
	 * Const value -UART Stop Bit Length Setting
	 */
	public static final String OPTION_STOPBITLENGHSETTING = "SBLSetting";
	public static final String OPTION_ITEM1BIT = "item_1bit";
	/**
	 * The id is "item_2bit", so compare through this constant, not a name built from the field.
	 */
	public static final String OPTION_ITEM2BITS = "item_2bit";

	/**
	 * Const value -UART Receive Data Noise Filter Setting
	 */
	public static final String OPTION_RECEIVEDATANOISESETTING = "RDNSetting";
	public static final String OPTION_ITEMDISABLE = "item_disable";
	public static final String OPTION_ITEMENABLE = "item_enable";

	/**
	 * Const value -UART Transmit Data Level Setting
	 */
	public static final String OPTION_TRANSMITDATALEVELSETTING = "TDLSetting";
	public static final String OPTION_ITEMNORMALOUTPUT = "item_normaloutput";
	public static final String OPTION_ITEMINVERTEDOUTPUT = "item_invertedoutput";

	/**
	 * Const value -UART Receive Data Level Setting
	 */
	public static final String OPTION_RECEIVEDATALEVELSETTING = "RDLSetting";
	/**
	 * The trailing "1" keeps these ids distinct from the transmit level ids, which otherwise have
	 * the same text.
	 */
	public static final String OPTION_ITEMNORMALOUTPUT1 = "item_normaloutput1";
	public static final String OPTION_ITEMINVERTEDOUTPUT1 = "item_invertedoutput1";

	/**
	 * Const value -UART Transmission End
	 */
	public static final String OPTION_TRANSMISSIONEND = "TransmissionEnd";

	/**
	 * Const value -UART Reception End
	 */
	public static final String OPTION_RECEPTIONEND = "ReceptionEnd";

	/**
	 * Const value -UART Reception Error
	 */
	public static final String OPTION_RECEPTIONERROR = "ReceptionError";

	/**
	 * Const value - Transmission Disable States
	 */
	public static final String OPTION_ITEMTDDISABLE = "item_TDdisable";

	/**
	 * Const value - Transmission Enable States
	 */
	public static final String OPTION_ITEMTDENABLE = "item_TDenable";

	/**
	 * Const value - Reception Disable States
	 */
	public static final String OPTION_ITEMREDISABLE = "item_REdisable";

	/**
	 * Const value - Reception Enable States
	 */
	public static final String OPTION_ITEMREENABLE = "item_REenable";

	/**
	 * Const value - Reception Disable with ERR/MSC States
	 */
	public static final String OPTION_ITEMRERDISABLE = "item_RERdisable";

	/**
	 * Const value - Reception Enable with ERR/MSC States
	 */
	public static final String OPTION_ITEMRERENABLE = "item_RERenable";

	/**
	 * Const value - IP1 Input Socket
	 */
	public static final String INPUTSOCKET_PCLK = "PCLK";

	/**
	 * Const value - UART Current Error
	 */
	public static final String OPTION_CURRENTERROR = "CurrentError";

	/**
	 * Const value - UART Prescaler Setting
	 */

	public static final String OPTION_PRESCALER_CLOCK_SELECT_1 = "_UART_PRESCALER_CLOCK_SELECT_1";

	/**
	 * The suffixes run over powers of two from 1 to 128, eight entries in all.
	 */
	public static final String OPTION_PRESCALER_CLOCK_SELECT_2 = "_UART_PRESCALER_CLOCK_SELECT_2";

	public static final String OPTION_PRESCALER_CLOCK_SELECT_4 = "_UART_PRESCALER_CLOCK_SELECT_4";

	public static final String OPTION_PRESCALER_CLOCK_SELECT_8 = "_UART_PRESCALER_CLOCK_SELECT_8";

	public static final String OPTION_PRESCALER_CLOCK_SELECT_16 = "_UART_PRESCALER_CLOCK_SELECT_16";

	public static final String OPTION_PRESCALER_CLOCK_SELECT_32 = "_UART_PRESCALER_CLOCK_SELECT_32";

	public static final String OPTION_PRESCALER_CLOCK_SELECT_64 = "_UART_PRESCALER_CLOCK_SELECT_64";

	public static final String OPTION_PRESCALER_CLOCK_SELECT_128 = "_UART_PRESCALER_CLOCK_SELECT_128";

	/**
	 * Const value - 4sample
	 */
	public static final String ITEM_4SAMPLE = "cmBaudrate_4sample";

	/**
	 * Throwing here means that even reflective instantiation fails.
	 */
	private IP1Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
