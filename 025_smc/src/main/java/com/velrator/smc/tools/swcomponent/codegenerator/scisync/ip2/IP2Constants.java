/*
 * Holds the string keys shared by the IP2 SCIF sync code: the component id, option and item ids,
 * template keys for registers, pins, interrupts and FIFO values, and the DMAC and DTC component
 * ids. It also provides hideOption, which marks options as hidden through a relocation property.
 * The class is a non-instantiable holder.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public final class IP2Constants {
	/*
	 *  Constants for PROJECT.
	 */
	public static final String IP2SCIFSYNC = "com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip2";
	
	/*
	 *  Constants for Option definitions.
	 */
	public static final String OPTION_TRANSDIR		= "TransDir";
	/**
	 * Item ids of the TransDir option.
	 */
	public static final String ITEM_LSB				= "LSBFirst";
	public static final String ITEM_MSB				= "MSBFirst";

	/**
	 * Transfer clock option and its two item ids.
	 */
	public static final String OPTION_TRANSCLOCK	= "TransClock";
	public static final String ITEM_INTERNAL		= "Internal";
	public static final String ITEM_EXTERNAL		= "External";

	public static final String OPTION_BITRATE		= "Bitrate";
	/**
	 * The free-value item plus fixed bitrate items, each identified by its literal string.
	 */
	public static final String ITEM_FREEVALUE		= "FreeValue";
	public static final String ITEM_5000			= "5000";
	public static final String ITEM_10000			= "10000";
	public static final String ITEM_25000			= "25000";
	public static final String ITEM_50000			= "50000";
	public static final String ITEM_100000			= "100000";
	public static final String ITEM_250000			= "250000";
	public static final String ITEM_500000			= "500000";
	public static final String ITEM_750000			= "750000";
	public static final String ITEM_1500000			= "1500000";

	/**
	 * Duty correction option; the Enable and Disable items follow it.
	 */
	public static final String OPTION_DUTY			= "DutyCorrection";
	public static final String ITEM_ENABLE			= "Enable";
	public static final String ITEM_DISABLE			= "Disable";

	/**
	 * FIFO count options for each direction. The Num0 to Num15 item ids follow them.
	 */
	public static final String OPTION_TRANSFIFONUM	= "TransFIFONum";
	public static final String OPTION_RECVFIFONUM	= "RecvFIFONum";

	/**
	 * Sixteen item ids, Num0 through Num15.
	 */
	public static final String ITEM_NUM0			= "Num0";
	public static final String ITEM_NUM1			= "Num1";
	public static final String ITEM_NUM2			= "Num2";
	public static final String ITEM_NUM3			= "Num3";
	public static final String ITEM_NUM4			= "Num4";
	public static final String ITEM_NUM5			= "Num5";
	public static final String ITEM_NUM6			= "Num6";
	public static final String ITEM_NUM7			= "Num7";
	public static final String ITEM_NUM8			= "Num8";
	public static final String ITEM_NUM9			= "Num9";
	public static final String ITEM_NUM10			= "Num10";
	public static final String ITEM_NUM11			= "Num11";
	public static final String ITEM_NUM12			= "Num12";
	public static final String ITEM_NUM13			= "Num13";
	public static final String ITEM_NUM14			= "Num14";
	public static final String ITEM_NUM15			= "Num15";

	/**
	 * Loopback option id.
	 */
	public static final String OPTION_LOOPBACK		= "Loopback";

	/**
	 * Data-handling options for each direction, followed by the ISR, DMAC and DTC item ids.
	 */
	public static final String OPTION_TRANSHANDLE	= "TransDataHandle";
	public static final String OPTION_RECVHANDLE	= "RecvDataHandle";
	public static final String ITEM_ISR				= "ISR";
	public static final String ITEM_DMAC			= "DMAC";
	public static final String ITEM_DTC				= "DTC";

	/**
	 * AbstractSCIFSync.initializeOptions masks both of these options.
	 */
	public static final String OPTION_TRANSCONFIG	= "TransConfig";
	public static final String OPTION_RECVCONFIG	= "RecvConfig";

	/**
	 * AbstractSCIFSync rewrites "#x" in the names of these two options to "F" plus the channel.
	 */
	public static final String OPTION_TXIPRIORITY	= "IntTXIPriority";
	public static final String OPTION_RXIPRIORITY	= "IntRXIPriority";
	/**
	 * The AL0 constant maps to the option id "IntERIPriority".
	 */
	public static final String OPTION_AL0PRIORITY	= "IntERIPriority";

	/**
	 * Sixteen priority item ids, Level0 through Level15.
	 */
	public static final String ITEM_LEVEL0			= "Level0";
	public static final String ITEM_LEVEL1			= "Level1";
	public static final String ITEM_LEVEL2			= "Level2";
	public static final String ITEM_LEVEL3			= "Level3";
	public static final String ITEM_LEVEL4			= "Level4";
	public static final String ITEM_LEVEL5			= "Level5";
	public static final String ITEM_LEVEL6			= "Level6";
	public static final String ITEM_LEVEL7			= "Level7";
	public static final String ITEM_LEVEL8			= "Level8";
	public static final String ITEM_LEVEL9			= "Level9";
	public static final String ITEM_LEVEL10			= "Level10";
	public static final String ITEM_LEVEL11			= "Level11";
	public static final String ITEM_LEVEL12			= "Level12";
	public static final String ITEM_LEVEL13			= "Level13";
	public static final String ITEM_LEVEL14			= "Level14";
	public static final String ITEM_LEVEL15			= "Level15";

	/**
	 * Ids for the ERI enable option, the end and error callbacks, and the counting clocks.
	 */
	public static final String OPTION_ERIENABLE		= "ERIEnable";

	public static final String OPTION_TRANSEND		= "TransEnd";
	public static final String OPTION_RECVEND		= "RecvEnd";
	public static final String OPTION_RECVERROR		= "RecvError";
	public static final String OPTION_CLOCKA		= "CountingClockA";
	public static final String OPTION_ICLOCK		= "CountingIClock";

	/*begin registers*/
	public static final String WORK_MODE		= "WorkMode";
	/**
	 * Keys for work mode, priorities, clock select, bit rate, modulation duty and group vectors.
	 * They are listed inside the register block.
	 */
	public static final String TXI_PRIORITY		= "TXIPriority";
	public static final String RXI_PRIORITY		= "RXIPriority";
	public static final String CKS_VALUE		= "CKSValue";
	public static final String BRR_VALUE		= "BrrValue";
	public static final String MDDR_VALUE		= "MddrValue";
	public static final String TEI_VECT		= "TEIGroupVect";
	public static final String ERI_VECT		= "ERIGroupVect";
	public static final String BRI_VECT		= "BRIGroupVect";

	/**
	 * Pin keys for transmit and receive data.
	 */
	public static final String TXD_PIN		= "TXD";
	public static final String RXD_PIN		= "RXD";

	/**
	 * Interrupt keys ending in "F". SCIFConfigurationCBodyCode builds handler keys with the TEIF,
	 * ERIF and BRIF strings written out literally.
	 */
	public static final String TXI_INT		= "TXIF";
	public static final String RXI_INT		= "RXIF";
	public static final String TEI_INT		= "TEIF";
	public static final String ERI_INT		= "ERIF";
	public static final String BRI_INT		= "BRIF";
	/*end registers*/

	/*begin FIFO*/
	public static final String FIFO_TXTRIGNUM		= "TTDataNum";
	/**
	 * Trigger counts, their valid flags, a hex receive trigger count, and a wait time for the
	 * FIFO.
	 */
	public static final String FIFO_RXTRIGNUM		= "RTDataNum";
	public static final String FIFO_TXVALID		= "TTDataNumValid";
	public static final String FIFO_RXVALID		= "RTDataNumValid";
	public static final String FIFO_RXTRIGNUM_HEX		= "RTDataHexNum";
	public static final String FIFO_WAITTIME		= "WaitTime";
	/*end fifo*/
	
	public static final String DMAC_ID = "com.velrator.smc.tools.swcomponent.codegenerator.dmac";
	/**
	 * Ids of the DMAC and DTC components, for the DMAC and DTC handling items.
	 */
	public static final String DTC_ID = "com.velrator.smc.tools.swcomponent.codegenerator.dtc";

	/*
	 * Option for multiple interrupts settings.
	 */
	public static final String OPTION_MULTXI = "MultiIntTXIEnable";
	/**
	 * One enable option per interrupt. SCISyncTransComposite looks up the TXI and TEI ones by
	 * their literal ids.
	 */
	public static final String OPTION_MULTEI = "MultiIntTEIEnable";
	public static final String OPTION_MULRXI = "MultiIntRXIEnable";
	public static final String OPTION_MULERI = "MultiIntERIEnable";
	public static final String OPTION_MULBRI = "MultiIntBRIEnable";

	/*
	 * Options item.
	 */
	public static final String ITM_CHECK = "Check";
	/**
	 * Item ids of the check options; "Check" is the item bound to the multiple-interrupt buttons.
	 */
	public static final String ITM_UNCHECK = "UnCheck";

	/**
	 * Hide separate option from UI menu
	 * 
	 * @param optionSource
	 * @param optionIds
	 */
	public static void hideOption(AllocatableOptionSource optionSource,
			String... optionIds) {
		// One property instance is shared by every matched option, so a later change to it affects
		// all of them. With no ids passed, nothing is registered.
		OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
		relocateProperty.setHiden(true);

		// Ids without a matching option are skipped silently.
		for (String optId : optionIds) {
			Option option = optionSource.getOption(optId);
			if (option != null) {
				option.registerAdapter(OptionRelocateProperty.class,
						relocateProperty);
			}
		}
	}

	/**
	 * The private constructor stops the constants holder from being instantiated.
	 */
	private IP2Constants(){}
}
