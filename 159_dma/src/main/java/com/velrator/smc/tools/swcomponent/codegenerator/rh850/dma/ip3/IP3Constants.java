/*
 * Shared string keys and numeric limits for DMA setting code. It holds option ids and their item
 * ids, setting-node id and name templates with bracketed placeholders, trigger and define
 * fragments, and register ranges. The class is final and has a private constructor, so it only
 * supplies static constants. Several of these values are also written as literals in other
 * classes, so changing one here does not change those copies.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3;

public final class IP3Constants
{
	/**
	 * Private so that no instance can be created.
	 */
	private IP3Constants()
	{
	}

	public static final String IP1_DMAC_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.ip1.settings";

	public static final String IP3_DMAC_CHANNEL_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.ip3.channel.settings";
	/* DMA Filter ID */

	public static final String ID_DMA_FLITER = "DMAC filter";
	/* Name for setting node */

	public static final String ID_DMAC = "DMAC[#n]_Header[#headerChan]";

	public static final String NAME_DMAC = "DMAC[#n]";

	public static final String TYPE_DMAC = "DMAC";

	/**
	 * NextChanItemStingCondition replaces CHANNEL_STR in this template with its parameter, so
	 * parameter "3" gives the chain item id "DMAC channel3"; chain items must carry ids built the
	 * same way or the lookup finds nothing.
	 */
	public static final String ID_DMAC_CHANNEL = "DMAC channel[#m]";

	public static final String NAME_DMAC_CHANNEL = "DMAC[#n][#m]";

	public static final String TYPE_DMAC_CHANNEL = "DMAC channel";

	public static final String DMAC_SELECT_INDEX = "DMAC[#n]SelectIndex";

	public static final String PACKAGE_PATH = "PackagePath";

	public static final String DEFINE_HEADER = "_DMAC_";

	public static final String PARAMETER_SEP = ";";

	public static final String PARAMETER_LINE = "_";

	/**
	 * Placeholder tokens embedded in the templates above; ID_DMAC, for example, contains both
	 * UNIT_STR and HEADER_STR.
	 */
	public static final String UNIT_FILTER_STR = "[#u]";

	public static final String UNIT_STR = "[#n]";

	public static final String CHANNEL_STR = "[#m]";

	public static final String HEADER_STR = "[#headerChan]";

	public static final String INTDMAC_NUM = "[#intDmacChan]";
	/* For common using */

	public static final String HEX_HEADER = "0x";

	/**
	 * Inclusive limits for 16-bit register values, 0 to 0xFFFF (65535).
	 */
	public static final int MIN_REG_VALUE_16BIT = 0;

	public static final int MAX_REG_VALUE_16BIT = 0xFFFF;

	public static final long MIN_REG_VALUE_32BIT = 0;

	/**
	 * The L suffix matters: without it 0xFFFFFFFF is the int -1, and widening it would give -1L
	 * instead of 4294967295.
	 */
	public static final long MAX_REG_VALUE_32BIT = 0xFFFFFFFFL;

	/**
	 * ASYN_TRIGGER_SOURCE_KEY holds the same text as SYN_PRI_TRIGGER_SOURCE_KEY and
	 * SYS_BDING_PRIMARY_KEY, so any of the three selects the same key; SYN_SEC_TRIGGER_SOURCE_KEY
	 * and SYS_BDING_SECONDARY_KEY also match each other.
	 */
	public static final String ASYN_TRIGGER_SOURCE_KEY = "asynTriggerSource";

	public static final String SYN_VALID_TRIGGER_KEY = "synValidTrigger";

	public static final String SYN_PRI_TRIGGER_SOURCE_KEY = "synPriTriggerSource";

	public static final String SYN_SEC_TRIGGER_SOURCE_KEY = "synSecTriggerSource";
	/* For chain setting */

	public static final String OPTION_CHAIN_ENABLE = "chainEnable";

	public static final String ITEM_CHECKED = "checked";

	public static final String ITEM_UNCHECKED = "unchecked";

	public static final String OPTION_CHAIN_MODE_SELECTION = "chainModeSelection";

	public static final String ITEM_CHAIN_AT_LAST_TRANSFER = "chainAtTheLastTransfer";

	public static final String ITEM_ALWAYS_CHAIN = "alwaysChain";

	public static final String OPTION_NEXT_CHAN_SELECTION = "nextChainChanSelection";
	/* For transfer mode setting */

	public static final String OPTION_TRANSFER_MODE_SELECTION = "transferModeSelection";

	public static final String ITEM_SINGLE_TRANSFER = "singleTransfer";

	public static final String ITEM_BLOCK_TRANSFER_1 = "blockTransfer1";

	public static final String ITEM_BLOCK_TRANSFER_2 = "blockTransfer2";

	public static final String OPTION_CONTINUE_TRANSFER_ENABLE = "continuousTransferEnable";

	public static final String OPTION_CYCLES_ENABLE = "dmaCyclesEnable";
	/* For transfer setting */

	public static final String OPTION_SOUR_ADDRESS = "sourceAddress";

	/**
	 * Option and item ids are used in pairs: the calculators call getOption with the option id and
	 * then getItem with the item id. DmacTxtTagCalculator writes this pair and the other text
	 * pairs as literals, from sourceAddress/sourceAddressTxt through
	 * reloadAddReloadCount/reloadAddReloadCountTxt, so renaming one here also means changing its
	 * switch cases.
	 */
	public static final String ITEM_SOUR_ADDRESS = "sourceAddressTxt";

	public static final String OPTION_SOUR_COUNT_DIRECTION = "sourceCountDirection";

	public static final String ITEM_INCREMENT = "increment";

	public static final String ITEM_DECREMENT = "decrement";

	public static final String ITEM_FIXED = "fixed";

	public static final String ITEM_UP = "up";

	public static final String ITEM_DOWN = "down";

	public static final String OPTION_DES_ADDRESS = "destinationAddress";

	public static final String ITEM_DES_ADDRESS = "destinationAddressTxt";

	public static final String OPTION_DES_COUNT_DIRECTION = "destinationCountDirection";

	public static final String OPTION_TRANSFER_COUNT = "transferCount";

	public static final String OPTION_TRANSFER_COUNT_COMPARE = "transferCountCompare";

	public static final String ITEM_TRANSFER_COUNT = "transferCountTxt";

	public static final String ITEM_TRANSFER_COUNT_COMPARE = "transferCountCompareTxt";

	public static final String OPTION_DATA_SIZE_SELECTION = "dataSize";

	public static final String ITEM_DATA_SIZE_8BIT = "8bit";

	public static final String ITEM_DATA_SIZE_16BIT = "16bit";

	public static final String ITEM_DATA_SIZE_32BIT = "32bit";

	public static final String ITEM_DATA_SIZE_64BIT = "64bit";

	public static final String ITEM_DATA_SIZE_128BIT = "128bit";
	/* For address reload count setting */

	public static final String OPTION_ADD_RELOAD_COUNT = "addressReloadCount";

	/**
	 * DmacTxtTagCalculator places this item and ITEM_RELOAD_ADD_RELOAD_COUNT in the upper four hex
	 * digits of the word instead of right-aligning them.
	 */
	public static final String ITEM_ADD_RELOAD_COUNT = "addressReloadCountTxt";
	/* For reload function setting */

	public static final String OPTION_RELOAD_FUN_1_ENABLE = "reloadFun1Enable";

	public static final String OPTION_RELOAD_FUN_2_ENABLE = "reloadFun2Enable";

	public static final String OPTION_RELOAD_FUN_1_SELECTION = "reloadfun1Selection";

	public static final String ITEM_SOUR_ADD_TRANS_COUNT_RELOADED = "sourAddTransferCountReloaded";

	public static final String ITEM_DES_ADD_TRANS_COUNT_RELOADED = "desAddTransferCountReloaded";

	public static final String ITEM_SOUR_ADD_DES_ADD_TRAN_COUNT_RELOADED = "sourAddDesAddTransferCountReloaded";

	public static final String OPTION_RELOAD_FUN_2_SELECTION = "reloadfun2Selection";

	public static final String ITEM_SOUR_ADD_ADD_RELOAD_COUNT_RELOADED = "sourAddAddReloadCountReloaded";

	public static final String ITEM_DES_ADD_ADD_RELOAD_COUNT_RELOADED = "desAddAddReloadCountReloaded";

	public static final String ITEM_SOUR_ADD_DES_ADD_ADD_RELOAD_COUNT_RELOADED = "sourAddDesAddAddReloadCountReloaded";

	public static final String OPTION_RELOAD_SOUR_ADD = "reloadSourAdd";

	/**
	 * The reload item ids use shortened forms such as reloadSourAddTxt, which differ from the tag
	 * ids DmacTxtTagCalculator maps them from, such as reloadSourceAddressTxt.
	 */
	public static final String ITEM_RELOAD_SOUR_ADD = "reloadSourAddTxt";

	public static final String OPTION_RELOAD_DES_ADD = "reloadDesAdd";

	public static final String ITEM_RELOAD_DES_ADD = "reloadDesAddTxt";

	public static final String OPTION_RELOAD_TRANSFER_COUNT = "reloadTransferCount";

	public static final String ITEM_RELOAD_TRANSFER_COUNT = "reloadTransferCountTxt";

	public static final String OPTION_RELOAD_ADD_RELOAD_COUNT = "reloadAddReloadCount";

	public static final String ITEM_RELOAD_ADD_RELOAD_COUNT = "reloadAddReloadCountTxt";
	/* For trigger setting */

	public static final String OPTION_TRIGGER_SOURCE_SELECTION = "triggerSourceSelection";

	public static final String ITEM_RSCANFDCF8 = "RSCANFDCF8";

	public static final String ITEM_RSCANFDCF9 = "RSCANFDCF9";

	public static final String ITEM_RSCANFDCF10 = "RSCANFDCF10";

	public static final String ITEM_RSCANFDCF11 = "RSCANFDCF11";

	public static final String ITEM_DMAMMCA0 = "DMAMMCA0";

	public static final String OPTION_VALID_TRIGGER_SELECTION = "validTriggerSelection";
	/* For interrupt setting */

	public static final String OPTION_TRANS_COMPLETION_INT_ENABLE = "transferCompleteIntEnable";

	public static final String OPTION_TRANS_COUNT_INT_ENABLE = "transferCountIntEnable";

	public static final String OPTION_TRANS_ERROR_INT_ENABLE = "transferErrorIntEnable";

	public static final String OPTION_INT_PRIORITY = "intPriority";

	public static final String OPTION_INT_PRIORITY_TRANSFER = "intPriorityTransfer";

	public static final String OPTION_INT_PRIORITY_ERROR = "intPriorityError";
	/* For Link Setting */

	public static final String OPTION_PRIMARY_SELECTION = "primarySelection";

	public static final String OPTION_SECONDARY_SELECTION = "secondarySelection";

	public static final String OPTION_REQUEST_SOURCE = "requestSource";

	public static final String ITEM_PRIMARY_REQUEST = "primaryRequest";

	public static final String ITEM_SECONDARY_REQUEST = "secondaryRequest";

	public static final String DEFINE_PRIMARY = "PRI";

	public static final String DEFINE_SECONDARY = "SEC";

	public static final String DEFINE_VALUE_H = "_DMAC_TRG";

	public static final String DEFINE_VALUE_SEC_E = "_SECONDAR";

	public static final String DEFINE_VALUE_PRI_E = "_PRIMARY";

	public static final String SYS_BDING_PRIMARY_KEY = "synPriTriggerSource";

	public static final String SYS_BDING_SECONDARY_KEY = "synSecTriggerSource";
	/* For DMAC Setting */

	public static final String OPTION_CPU_OPERATION_MODE = "cpuOperationMode";

	public static final String OPTION_SPID = "SPID";

	/**
	 * SPIDTagCalculator reads this value through getOption(OPTION_SPID).getItem(ITEM_SPID).
	 */
	public static final String ITEM_SPID = "SPIDValue";

	public static final int MIN_SPID = 0;

	/**
	 * Inclusive bounds checked by SPIDValueCalculator, which also shows them as text in its range
	 * issues; SPIDTagCalculator shifts the value left by two, so the emitted values run from 0 to
	 * 0xC.
	 */
	public static final int MAX_SPID = 3;
	/* PDMA unit */

	public static final String PDMA0 = "0";

	public static final String PDMA1 = "1";

	public static final String INT_PDMA0_UNIT = "PDMA0INT";

	public static final String INT_PDMA1_UNIT = "PDMA1INT";

	public static final String TRIGGER_TAUB1 = "TAUB1";

	public static final String TRIGGER_REQSEL5 = "REQSEL5";

	public static final String TRIGGER_REQSEL6 = "REQSEL6";

	public static final String TRIGGER_TAUB1REQSEL5 = "TAUB1REQSEL5";

	public static final String TRIGGER_SOFTWARE_KEY = "triggerSoftware";

	public static final String HARDWARE_DISABLE_KEY = "hardwareSourceSelectionDisable";
}
