package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1;

/**
 * This class is used for the constants of IP1 .
 */
public final class IP1Constants 
{	
	
	/**
	 * private constructor.
	 */
	private IP1Constants()
	{

	}
	/** IP1_DMAC_SETTING_ID variable. */
	public static final String IP1_DMAC_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.ip1.settings";   //$NON-NLS-N$

	/** IP1_DMAC_CHANNEL_SETTING_ID variable. */
	public static final String IP1_DMAC_CHANNEL_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.ip1.channel.settings";   //$NON-NLS-N$

	/** IP3_DMAC_CHANNEL_SETTING_ID variable. */
    public static final String IP3_DMAC_CHANNEL_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.ip3.channel.settings";   //$NON-NLS-N$

    /** ID_DMA_FLITER variable. */
	public static final String ID_DMA_FLITER =  "DMAC filter";   //$NON-NLS-N$

	/** ID_DMAC variable. */
	public static final String ID_DMAC =  "DMAC[#n]_Header[#headerChan]";   //$NON-NLS-N$

	/** NAME_DMAC variable. */
	public static final String NAME_DMAC =  "DMAC[#n]";   //$NON-NLS-N$

    /** TYPE_DMAC variable. */
	public static final String TYPE_DMAC =  "DMAC";   //$NON-NLS-N$

	/** ID_DMAC_CHANNEL variable. */
	public static final String ID_DMAC_CHANNEL =  "DMAC channel[#m]";   //$NON-NLS-N$

	/** NAME_DMAC_CHANNEL variable. */
	public static final String NAME_DMAC_CHANNEL =  "DMAC[#n][#m]";   //$NON-NLS-N$

	/** TYPE_DMAC_CHANNEL variable. */
	public static final String TYPE_DMAC_CHANNEL =  "DMAC channel";   //$NON-NLS-N$

	/** DMAC_SELECT_INDEX variable. */
	public static final String DMAC_SELECT_INDEX = "DMAC[#n]SelectIndex";   //$NON-NLS-N$

	/** PACKAGE_PATH variable. */
	public static final String PACKAGE_PATH = "PackagePath";   //$NON-NLS-N$

	/** DEFINE_HEADER variable. */
	public static final String DEFINE_HEADER = "_DMAC_";   //$NON-NLS-N$
	
	/** PARAMETER_SEP variable. */
	public static final String PARAMETER_SEP = ";";   //$NON-NLS-N$
	
	/** PARAMETER_LINE variable. */
	public static final String PARAMETER_LINE = "_";   //$NON-NLS-N$



	// common constant
	/** UNIT_STR variable. */
    public static final String UNIT_STR = "[#n]";   //$NON-NLS-N$
	
	/** CHANNEL_STR variable. */
	public static final String CHANNEL_STR = "[#m]";   //$NON-NLS-N$

    /** HEADER_STR variable. */
	public static final String HEADER_STR = "[#headerChan]";	   //$NON-NLS-N$
	
	/** INTDMAC_NUM variable. */
	public static final String INTDMAC_NUM = "[#intDmacChan]";	   //$NON-NLS-N$

    /** Hex string header, Hexadecimal number. */
	public static final String HEX_HEADER = "0x";
	
	/**
	 * Minimum value of 16-bit.
	 */
    public static final int MIN_REG_VALUE_16BIT = 0;

	/**
	 * Maximum value of 16-bit.
	 */
	public static final int MAX_REG_VALUE_16BIT = 65535;

	/**
	 * Minimum value of 32-bit.
	 */
	public static final long MIN_REG_VALUE_32BIT = 0;

	/**
	 * Maximum value of 32-bit.
	 */
	public static final long MAX_REG_VALUE_32BIT = 4294967295L;

	//trigger
    /** Asynchronous source trigger. */
	public static final String ASYN_TRIGGER_SOURCE_KEY = "asynTriggerSource";   //$NON-NLS-N$	
	
    /** Synchronous valid trigger. */
	public static final String SYN_VALID_TRIGGER_KEY = "synValidTrigger";   //$NON-NLS-N$	
	
    /** Trigger software. */
	public static final String TRIGGER_SOFTWARE_KEY = "triggerSoftware";   //$NON-NLS-N$	
	
    /** Hardware source select. */
	public static final String HARDWARE_DISABLE_KEY = "hardwareSourceSelectionDisable";   //$NON-NLS-N$	
	
    /** Synchronous main trigger. */
	public static final String SYN_PRI_TRIGGER_SOURCE_KEY = "synPriTriggerSource";   //$NON-NLS-N$	
	
    /** Synchronous sub trigger. */
	public static final String SYN_SEC_TRIGGER_SOURCE_KEY = "synSecTriggerSource";   //$NON-NLS-N$	
	
	/** ITEM_CHECKED variable. */
	public static final String ITEM_CHECKED = "checked";   //$NON-NLS-N$
	
	/** ITEM_UNCHECKED variable. */
	public static final String ITEM_UNCHECKED = "unchecked";   //$NON-NLS-N$
	
	/** OPTION_CHAIN_MODE_SELECTION variable. */
	public static final String OPTION_CHAIN_MODE_SELECTION = "chainModeSelection";   //$NON-NLS-N$
	
	/** OPTION_CHAIN_ENABLE variable. */
	public static final String OPTION_CHAIN_ENABLE = "chainEnable";   //$NON-NLS-N$
	
	// chain function option
	/** ITEM_CHAIN_AT_LAST_TRANSFER variable. */	
	public static final String ITEM_CHAIN_AT_LAST_TRANSFER = "chainAtTheLastTransfer";   //$NON-NLS-N$

	/** ITEM_ALWAYS_CHAIN variable. */	
	public static final String ITEM_ALWAYS_CHAIN = "alwaysChain";   //$NON-NLS-N$

	/** ITEM_DISABLED variable. */	
	public static final String ITEM_DISABLED = "disabled";   //$NON-NLS-N$
	
	/** OPTION_NEXT_CHAN_SELECTION variable. */	
	public static final String OPTION_NEXT_CHAN_SELECTION = "nextChainChanSelection";   //$NON-NLS-N$	
	
	
	// Data Transfer Mode Setting Group
	/** OPTION_TRANSFER_MODE_SELECTION variable. */
	public static final String OPTION_TRANSFER_MODE_SELECTION = "transferModeSelection";   //$NON-NLS-N$	

	/** ITEM_SINGLE_TRANSFER variable. */	
	public static final String ITEM_SINGLE_TRANSFER = "singleTransfer";   //$NON-NLS-N$
	
	/** ITEM_BLOCK_TRANSFER_1 variable. */
	public static final String ITEM_BLOCK_TRANSFER_1 = "blockTransfer1";   //$NON-NLS-N$
	
	/** ITEM_BLOCK_TRANSFER_2 variable. */
	public static final String ITEM_BLOCK_TRANSFER_2 = "blockTransfer2";   //$NON-NLS-N$
    
    /** OPTION_CONTINUE_TRANSFER_ENABLE variable. */
	public static final String OPTION_CONTINUE_TRANSFER_ENABLE = "continuousTransferEnable";   //$NON-NLS-N$
	
	/** OPTION_CYCLES_ENABLE variable. */
	public static final String OPTION_CYCLES_ENABLE = "dmaCyclesEnable";   //$NON-NLS-N$	

	
	// Transfer Information Setting Group   
	/** OPTION_SOUR_ADDRESS variable. */
	public static final String OPTION_SOUR_ADDRESS = "sourceAddress";   //$NON-NLS-N$
	
	/** ITEM_SOUR_ADDRESS variable. */
	public static final String ITEM_SOUR_ADDRESS = "sourceAddressTxt";   //$NON-NLS-N$

	/** OPTION_SOUR_COUNT_DIRECTION variable. */
	public static final String OPTION_SOUR_COUNT_DIRECTION = "sourceCountDirection";   //$NON-NLS-N$
	
	/** ITEM_INCREMENT variable. */
	public static final String ITEM_INCREMENT = "increment";   //$NON-NLS-N$

    /** ITEM_DECREMENT variable. */
	public static final String ITEM_DECREMENT = "decrement";   //$NON-NLS-N$
	
	/** ITEM_FIXED variable. */
	public static final String ITEM_FIXED = "fixed";   //$NON-NLS-N$	
	
	/** ITEM_UP variable. */
	public static final String ITEM_UP = "up";
	
	/** ITEM_DOWN variable. */
	public static final String ITEM_DOWN = "down";
	
	/** OPTION_DES_ADDRESS variable. */
	public static final String OPTION_DES_ADDRESS = "destinationAddress";   //$NON-NLS-N$
	
	/** ITEM_DES_ADDRESS variable. */
	public static final String ITEM_DES_ADDRESS = "destinationAddressTxt";   //$NON-NLS-N$
	
	/** OPTION_DES_COUNT_DIRECTION variable. */
	public static final String OPTION_DES_COUNT_DIRECTION = "destinationCountDirection";   //$NON-NLS-N$
	
	/** OPTION_TRANSFER_COUNT variable. */
	public static final String OPTION_TRANSFER_COUNT = "transferCount";   //$NON-NLS-N$
	
	/** OPTION_TRANSFER_COUNT_COMPARE variable. */
	public static final String OPTION_TRANSFER_COUNT_COMPARE = "transferCountCompare";   //$NON-NLS-N$

	/** ITEM_TRANSFER_COUNT variable. */
	public static final String ITEM_TRANSFER_COUNT = "transferCountTxt";   //$NON-NLS-N$

    /** ITEM_TRANSFER_COUNT_COMPARE variable. */
	public static final String ITEM_TRANSFER_COUNT_COMPARE = "transferCountCompareTxt";   //$NON-NLS-N$
	
	/** OPTION_DATA_SIZE_SELECTION variable. */
	public static final String OPTION_DATA_SIZE_SELECTION = "dataSize";   //$NON-NLS-N$
	
	/** ITEM_DATA_SIZE_8BIT variable. */
	public static final String ITEM_DATA_SIZE_8BIT = "8bit";   //$NON-NLS-N$
	
	/** ITEM_DATA_SIZE_16BIT variable. */
	public static final String ITEM_DATA_SIZE_16BIT = "16bit";   //$NON-NLS-N$
	
	/** ITEM_DATA_SIZE_32BIT variable. */
	public static final String ITEM_DATA_SIZE_32BIT = "32bit";   //$NON-NLS-N$
	
	/** ITEM_DATA_SIZE_64BIT variable. */
	public static final String ITEM_DATA_SIZE_64BIT = "64bit";   //$NON-NLS-N$
	
	/** ITEM_DATA_SIZE_128BIT variable. */
	public static final String ITEM_DATA_SIZE_128BIT = "128bit";   //$NON-NLS-N$
	
	// Reload Function Setting Group
	/** OPTION_ADD_RELOAD_COUNT variable. */
	public static final String OPTION_ADD_RELOAD_COUNT = "addressReloadCount";   //$NON-NLS-N$
	
	/** ITEM_ADD_RELOAD_COUNT variable. */
	public static final String ITEM_ADD_RELOAD_COUNT = "addressReloadCountTxt";   //$NON-NLS-N$
	
	/** OPTION_RELOAD_FUN_1_ENABLE variable. */
	public static final String OPTION_RELOAD_FUN_1_ENABLE = "reloadFun1Enable";   //$NON-NLS-N$
	
	/** OPTION_RELOAD_FUN_2_ENABLE variable. */
	public static final String OPTION_RELOAD_FUN_2_ENABLE = "reloadFun2Enable";   //$NON-NLS-N$	
	
	/** OPTION_RELOAD_FUN_1_SELECTION variable. */
	public static final String OPTION_RELOAD_FUN_1_SELECTION = "reloadfun1Selection";   //$NON-NLS-N$
	
	/** ITEM_SOUR_ADD_TRANS_COUNT_RELOADED variable. */
	public static final String ITEM_SOUR_ADD_TRANS_COUNT_RELOADED = "sourAddTransferCountReloaded";   //$NON-NLS-N$
	
	/** ITEM_DES_ADD_TRANS_COUNT_RELOADED variable. */
	public static final String ITEM_DES_ADD_TRANS_COUNT_RELOADED = "desAddTransferCountReloaded";   //$NON-NLS-N$
	
	/** ITEM_SOUR_ADD_DES_ADD_TRAN_COUNT_RELOADED variable. */
	public static final String ITEM_SOUR_ADD_DES_ADD_TRAN_COUNT_RELOADED = "sourAddDesAddTransferCountReloaded";   //$NON-NLS-N$		
	
	/** OPTION_RELOAD_FUN_2_SELECTION variable. */
	public static final String OPTION_RELOAD_FUN_2_SELECTION = "reloadfun2Selection";   //$NON-NLS-N$
	
	/** ITEM_SOUR_ADD_ADD_RELOAD_COUNT_RELOADED variable. */
	public static final String ITEM_SOUR_ADD_ADD_RELOAD_COUNT_RELOADED = "sourAddAddReloadCountReloaded";   //$NON-NLS-N$
	
	/** ITEM_DES_ADD_ADD_RELOAD_COUNT_RELOADED variable. */
	public static final String ITEM_DES_ADD_ADD_RELOAD_COUNT_RELOADED = "desAddAddReloadCountReloaded";   //$NON-NLS-N$
	
	/** ITEM_SOUR_ADD_DES_ADD_ADD_RELOAD_COUNT_RELOADED variable. */
	public static final String ITEM_SOUR_ADD_DES_ADD_ADD_RELOAD_COUNT_RELOADED = "sourAddDesAddAddReloadCountReloaded";   //$NON-NLS-N$
	

	/** OPTION_RELOAD_SOUR_ADD variable. */
	public static final String OPTION_RELOAD_SOUR_ADD = "reloadSourAdd";   //$NON-NLS-N$
	
	/** ITEM_RELOAD_SOUR_ADD variable. */
	public static final String ITEM_RELOAD_SOUR_ADD = "reloadSourAddTxt";   //$NON-NLS-N$
	
	/** OPTION_RELOAD_DES_ADD variable. */
	public static final String OPTION_RELOAD_DES_ADD = "reloadDesAdd";   //$NON-NLS-N$

	/** ITEM_RELOAD_DES_ADD variable. */
	public static final String ITEM_RELOAD_DES_ADD = "reloadDesAddTxt";   //$NON-NLS-N$
	
	/** OPTION_RELOAD_TRANSFER_COUNT variable. */
	public static final String OPTION_RELOAD_TRANSFER_COUNT = "reloadTransferCount";   //$NON-NLS-N$
	
	/** ITEM_RELOAD_TRANSFER_COUNT variable. */
	public static final String ITEM_RELOAD_TRANSFER_COUNT = "reloadTransferCountTxt";   //$NON-NLS-N$
	
	/** OPTION_RELOAD_ADD_RELOAD_COUNT variable. */
	public static final String OPTION_RELOAD_ADD_RELOAD_COUNT = "reloadAddReloadCount";   //$NON-NLS-N$
	
	/** ITEM_RELOAD_ADD_RELOAD_COUNT variable. */
	public static final String ITEM_RELOAD_ADD_RELOAD_COUNT = "reloadAddReloadCountTxt";   //$NON-NLS-N$
		
	// Trigger Source Setting Group
	/** OPTION_TRIGGER_SOURCE_SELECTION variable. */
	public static final String OPTION_TRIGGER_SOURCE_SELECTION = "triggerSourceSelection";   //$NON-NLS-N$			
	
	// Valid Trigger Setting Group
	/** OPTION_VALID_TRIGGER_SELECTION variable. */
	public static final String OPTION_VALID_TRIGGER_SELECTION = "validTriggerSelection";   //$NON-NLS-N$		
	
	
	// Interrupt Request Setting Group
	/** OPTION_TRANS_COMPLETION_INT_ENABLE variable. */
	public static final String OPTION_TRANS_COMPLETION_INT_ENABLE = "transferCompleteIntEnable";   //$NON-NLS-N$	
	
	/** OPTION_TRANS_COUNT_INT_ENABLE variable. */
	public static final String OPTION_TRANS_COUNT_INT_ENABLE = "transferCountIntEnable";   //$NON-NLS-N$	
	
	/** OPTION_TRANS_ERROR_INT_ENABLE variable. */
	public static final String OPTION_TRANS_ERROR_INT_ENABLE = "transferErrorIntEnable";   //$NON-NLS-N$		
	
	/** Priority of the interrupt source. */
	public static final String OPTION_INT_PRIORITY = "intPriority";   //$NON-NLS-N$

	/** Priority of the transfer interrupt source. */
	public static final String OPTION_INT_PRIORITY_TRANSFER = "intPriorityTransfer";   //$NON-NLS-N$
	
	/** Priority of the error interrupt source. */
	public static final String OPTION_INT_PRIORITY_ERROR = "intPriorityError";   //$NON-NLS-N$	
	
    /** OPTION_PRIMARY_SELECTION variable. */
	public static final String OPTION_PRIMARY_SELECTION = "primarySelection";   //$NON-NLS-N$

	/** OPTION_SECONDARY_SELECTION variable. */
	public static final String OPTION_SECONDARY_SELECTION = "secondarySelection";   //$NON-NLS-N$
	
	/** OPTION_REQUEST_SOURCE variable. */
	public static final String OPTION_REQUEST_SOURCE = "requestSource";   //$NON-NLS-N$

	/** ITEM_SOFTWARE_REQUEST variable. */
	public static final String ITEM_SOFTWARE_REQUEST = "autoRequest";   //$NON-NLS-N$
	
	/** ITEM_PRIMARY_REQUEST variable. */
	public static final String ITEM_PRIMARY_REQUEST = "primaryRequest";   //$NON-NLS-N$
	
	/** ITEM_SECONDARY_REQUEST variable. */
	public static final String ITEM_SECONDARY_REQUEST = "secondaryRequest";   //$NON-NLS-N$
	
	/** DEFINE_PRIMARY variable. */
	public static final String DEFINE_PRIMARY = "PRI";   //$NON-NLS-N$

	/** DEFINE_SECONDARY variable. */
	public static final String DEFINE_SECONDARY = "SEC";   //$NON-NLS-N$
	
	public static final String DEFINE_VALUE_H = "_DMAC_TRG";   //$NON-NLS-N$
	
	public static final String DEFINE_VALUE_SEC_E = "_SECONDARY";   //$NON-NLS-N$
	
	public static final String DEFINE_VALUE_PRI_E = "_PRIMARY";   //$NON-NLS-N$
	
	/**
	 * Same string as SYN_PRI_TRIGGER_SOURCE_KEY. Both must keep the same value for the keys to
	 * match.
	 */
	public static final String SYS_BDING_PRIMARY_KEY = "synPriTriggerSource";   //$NON-NLS-N$
	
	/**
	 * Same string as SYN_SEC_TRIGGER_SOURCE_KEY. Both must keep the same value for the keys to
	 * match.
	 */
	public static final String SYS_BDING_SECONDARY_KEY = "synSecTriggerSource";   //$NON-NLS-N$
	
	public static final String OPTION_CPU_OPERATION_MODE = "cpuOperationMode";

	/**
	 * Follows the option/item naming pairs used above: the option "SPID" with its item ITEM_SPID.
	 */
	public static final String OPTION_SPID = "SPID";   //$NON-NLS-N$
	
	public static final String ITEM_SPID = "SPIDValue";   //$NON-NLS-N$
	
	/**
	 * Inclusive lower bound. With MAX_SPID it allows four values, 0 to 3.
	 */
	public static final int MIN_SPID = 0;
	
	/**
	 * Inclusive upper bound. Unlike the 32-bit register bounds, which need long for 4294967295,
	 * this is an int.
	 */
	public static final int MAX_SPID = 3;

    public static final String ITEM_PDMA0_UNIT = "PDMA0Unit";   //$NON-NLS-N$

	public static final String ITEM_PDMA1_UNIT = "PDMA1Unit";   //$NON-NLS-N$

    public static final String TRIGGER_REQSEL5 = "REQSEL5";     //$NON-NLS-N$	
	
	public static final String TRIGGER_REQSEL6 = "REQSEL6";     //$NON-NLS-N$
}
